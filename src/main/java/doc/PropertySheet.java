package doc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The options editor: a modal dialog with one row per option of a section, or of every section
 * for a null section. The constructor shows it and returns when the user closes it. OK sets the
 * rows the user changed, forced into the next save, and saves the INI file when save is true.
 */
public class PropertySheet extends JDialog implements ActionListener {
	private boolean save;
	private int[] mapping;
	private JComponent[] editors;
	private String[] shownValues;
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");

	public PropertySheet(boolean save, String section) {
		super((Frame) null, "Options", true);
		this.save = save;
		
		JPanel rows = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(2, 4, 2, 4);

		mapping = Globals.getOptionMapping(section);
		if (mapping == null) {
			mapping = new int[0];
		}
		editors = new JComponent[mapping.length];
		shownValues = new String[mapping.length];
		
		for (int i=0; i < mapping.length; i++) {
			int idx = mapping[i];
			String tag = Globals.getOptionTag(idx);
			gbc.gridy = i;
			
			// a header row such as "[Options]" is a heading over its section
			if (tag.charAt(0) == '[') {
				gbc.gridx = 0;
				gbc.gridwidth = 2;
				rows.add(new JLabel(tag), gbc);
				gbc.gridwidth = 1;
				continue;
			}

			if (Globals.getOptionDataType(idx) == Boolean.class) {
				editors[i] = new JCheckBox("", Globals.getOptionValueBoolean(tag));
			} else if (Globals.getOptionDataList(idx) != null) {
				JComboBox<Object> combo = new JComboBox<Object>((Object[]) Globals.getOptionDataList(idx));
				combo.setSelectedIndex(-1);
				combo.setSelectedItem(Globals.getOptionValueListString(tag, true, false));
				editors[i] = combo;
			} else {
				// the raw value, empty when unset, so that the default still applies
				String value = Globals.getOptionValueString(tag, false, false);
				editors[i] = new JTextField(value == null ? "" : value, 30);
			}
			
			shownValues[i] = getEditorValue(editors[i]);
			editors[i].setName(tag);
			editors[i].setToolTipText(Globals.getOptionDescription(idx));
			editors[i].setEnabled(Globals.getOptionEditable(idx));

			JLabel label = new JLabel(tag);
			label.setToolTipText(Globals.getOptionDescription(idx));
			gbc.gridx = 0;
			rows.add(label, gbc);
			gbc.gridx = 1;
			rows.add(editors[i], gbc);
		}

		JScrollPane scrollPane = new JScrollPane(rows);
		scrollPane.setPreferredSize(new Dimension(600, 450));
		scrollPane.getVerticalScrollBar().setUnitIncrement(16);
		
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		buttons.add(okButton);
		buttons.add(cancelButton);

		getContentPane().add(scrollPane, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			applyChanges();
		}
		
		dispose();
	}

	/**
	 * Sets each option whose editor no longer shows what it showed when the dialog opened.
	 */
	private final void applyChanges() {
		for (int i=0; i < mapping.length; i++) {
			if (editors[i] == null) {
				continue;
			}

			String value = getEditorValue(editors[i]);
			if (Objects.equals(value, shownValues[i])) {
				continue;
			}

			String tag = Globals.getOptionTag(mapping[i]);
			if (editors[i] instanceof JCheckBox) {
				Globals.setOptionValue(tag, ((JCheckBox) editors[i]).isSelected(), true);
			} else if (editors[i] instanceof JComboBox) {
				Globals.setOptionListValue(tag, value, true);
			} else {
				Globals.setOptionValue(tag, value, true);
			}
		}
		
		// path options refer to one another, so every expansion is redone
		Globals.resetExpandedCache();
		
		if (save) {
			Globals.save(Globals.getOptionValueString("profileName"));
		}
	}

	private final static String getEditorValue(JComponent editor) {
		if (editor instanceof JCheckBox) {
			return "" + ((JCheckBox) editor).isSelected();
		} else if (editor instanceof JComboBox) {
			return (String) ((JComboBox) editor).getSelectedItem();
		}
		
		return ((JTextField) editor).getText();
	}
}
