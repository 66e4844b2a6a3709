/*
 * Builds one 330x20 row of a bonus table: an optional icon, a name, and two groups of three
 * right-side number columns. The colour of each number shows its kind: base in the default colour,
 * offense in red and defense in blue. The row creates empty labels and exposes them and the icon
 * as fields, so the code that owns the row fills them in directly. paintComponent paints a shadow
 * band and the icon underneath the labels.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

class LineBonus extends JLayeredPane
{
	int bonus_type = 0;
	int bonus_category = 0;
	int final_value = 0;
	int final_offense = 0;
	int final_defense = 0;
	int final_base = 0;

	AALabel name_text;
	AALabel base_text;
	AALabel offense_text;
	AALabel defense_text;
	AALabel final_base_text;
	AALabel final_offense_text;
	AALabel final_defense_text;

	BufferedImage icon = null;

	/**
	 * These colours are shared by every row, so offense and defense figures look the same in every
	 * line of the table.
	 */
	static Color color_offense = new Color(226, 65, 65);
	static Color color_defense = new Color(90, 105, 205);
	static Color color_line_shadow = new Color(0, 0, 0, 46);

	public LineBonus()
	{
		setLayout(null);
		setSize(330, 20);

		// Each label is placed by hand: the name begins at x=24, to the right of the icon, and the
		// numeric columns sit at roughly 27-pixel steps from x=157 up to x=298.
		name_text = new AALabel("", 2);
		add(name_text, new Integer(1));
		name_text.setBounds(24, 1, 155, 18);
		name_text.setFont(GarroTor.font_default_11);
		name_text.setForeground(GarroTor.color_default_text);

		base_text = new AALabel("", 4);
		add(base_text, new Integer(2));
		base_text.setBounds(157, 1, 32, 18);
		base_text.setFont(GarroTor.font_default_11);
		base_text.setForeground(GarroTor.color_default_text);

		offense_text = new AALabel("", 4);
		add(offense_text, new Integer(3));
		offense_text.setBounds(184, 1, 32, 18);
		offense_text.setFont(GarroTor.font_default_11);
		offense_text.setForeground(color_offense);
	
		defense_text = new AALabel("", 4);
		add(defense_text, new Integer(4));
		defense_text.setBounds(209, 1, 32, 18);
		defense_text.setFont(GarroTor.font_default_11);
		defense_text.setForeground(color_defense);

		// The "final" columns reuse layers 2, 3 and 4 from the first group; the two groups never
		// overlap, so sharing a layer has no effect on stacking.
		final_base_text = new AALabel("", 4);
		add(final_base_text, new Integer(2));
		final_base_text.setBounds(245, 1, 32, 18);
		final_base_text.setFont(GarroTor.font_default_11);
		final_base_text.setForeground(GarroTor.color_default_text);

		final_offense_text = new AALabel("", 4);
		add(final_offense_text, new Integer(3));
		final_offense_text.setBounds(272, 1, 32, 18);
		final_offense_text.setFont(GarroTor.font_default_11);
		final_offense_text.setForeground(color_offense);
	
		final_defense_text = new AALabel("", 4);
		add(final_defense_text, new Integer(4));
		final_defense_text.setBounds(298, 1, 32, 18);
		final_defense_text.setFont(GarroTor.font_default_11);
		final_defense_text.setForeground(color_defense);
	}

	public void paintComponent(Graphics _g)
	{
		_g.setColor(color_line_shadow);

		// The translucent band begins at x=22, so the icon drawn at x=0 sits outside it; the
		// band's alpha of 46 darkens the row only slightly.
		_g.fillRect(22, 2, 308, 16);


		if (icon != null)
			_g.drawImage(icon, 0, 0, null);

		// The parent paint is called last, so the child labels are painted on top of the band and
		// the icon.
		super.paintComponent(_g);
	}

	/**
	 * The row's text form is the name label's current text, so code that prints or compares rows
	 * sees the bonus name.
	 */
	public String toString()
	{
		return name_text.getText();
	}
};
