/*
 * Draws up to four small tech-type icons for one technology, chosen from bit flags in
 * Constants.tech_flags and packed from the right edge of a 14-pixel-high strip.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class TechTypesSet extends JComponent {
	
	static final int NUM_TTMS = 4;
	
	BufferedImage ttms[] = new BufferedImage[NUM_TTMS];
	
	public TechTypesSet() {
		
		setLayout(null);
		
		setSize(3 * 14, 14);
		
	}
	
	public void SetTechID(int _techID) {
		int cur_ttm = 0;
		
		for (int i = 0; i < NUM_TTMS; i++) ttms[i] = null;
		
		// An ID of -1 leaves every slot null, so nothing is painted.
		if (_techID == -1) return;
		
		int tech_flags = Constants.tech_flags[_techID];
		
		// one icon per tech type flag, in display order
		if ((tech_flags & Constants.TECH_FLAG_PURCHASE) != 0) {
			ttms[cur_ttm] = Constants.image_tech_type_purchase;
			cur_ttm++;
		}
		if ((tech_flags & Constants.TECH_FLAG_WEAPON) != 0) {
			ttms[cur_ttm] = Constants.image_tech_type_weapon;
			cur_ttm++;
		}
		if ((tech_flags & Constants.TECH_FLAG_TEMPORARY) != 0) {
			ttms[cur_ttm] = Constants.image_tech_type_temp;
			cur_ttm++;
		}
		if ((tech_flags & Constants.TECH_FLAG_OBJECT) != 0) {
			ttms[cur_ttm] = Constants.image_tech_type_object;
			cur_ttm++;
		}
		
	}
	
	public void paintComponent(Graphics _g) {
		for (int i = 0; i < NUM_TTMS; i++) {
			// Slots are filled from index 0 without gaps, so the first null ends the row; slot i
			// is drawn at width − (i + 1) × 14 − 1, which gives x values of 27 and 13 for the
			// first two slots at the default 42-pixel width.
			if (ttms[i] != null)
				_g.drawImage(ttms[i], getWidth() - (i + 1) * 14 - 1, 0, null);
			else
				break;
		}
		return;
	}
	
}
