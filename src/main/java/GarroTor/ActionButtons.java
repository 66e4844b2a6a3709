/*
 * Builds the player's toolbar: a single row of eight image radio buttons laid out by hand. All of
 * them share one ButtonGroup, so at most one is selected at a time. Each button's clicks go to the
 * GameUI passed in, and the button fields let that listener tell the buttons apart. Each slot is
 * 49 px wide and the last is 63 px, so the row covers x 0 to 406 and is 65 px tall.
 */
package GarroTor;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class ActionButtons extends JPanel
{
	public ActionButtons(GameUI _gameUI)
	{
		super();
		this.setOpaque(false);
		// With the layout manager removed, the setBounds calls below decide the positions; any
		// layout manager would override them.
		this.setLayout(null);
		
		// The insets are read once, here. A border added after construction would not shift the
		// buttons.
		Insets insets = this.getInsets();
        
        //ATTACK
        {
		// The four images follow the order given in their file names: normal, selected, rollover,
		// disabled.
		GFXRadioButton button = new GFXRadioButton(
		    								"images/ui/buttons/button_attack.jpg",
		    								"images/ui/buttons/button_attack_selected.jpg",
		    								"images/ui/buttons/button_attack_rollover.jpg",
		    								"images/ui/buttons/button_attack_disabled.jpg");
		// The button is assigned to its field inside the add call, so the field and the panel hold
		// the same object.
		this.add(button_attack = button);
		button.setBounds(0+insets.left,0+insets.top,49,65);
		// GameUI is the action listener for every button in the row, so it receives every click on
		// the toolbar.
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_A);
		// Field initialisers run before this constructor body, so bGroup already exists here.
		bGroup.add(button);
        }
        
        //EVACUATE
        {
		GFXRadioButton button = new GFXRadioButton(
		    								"images/ui/buttons/button_evacuate.jpg",
		    								"images/ui/buttons/button_evacuate_selected.jpg",
		    								"images/ui/buttons/button_evacuate_rollover.jpg",
		    								"images/ui/buttons/button_evacuate_disabled.jpg");
		this.add(button_evacuate = button);
		// The x position steps by 49 for each slot: 0, 49, 98, and so on up to 343.
		button.setBounds(49+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_E);
		bGroup.add(button);
        }
        
        //FORTIFY
        {
		GFXRadioButton button = new GFXRadioButton(
		    								"images/ui/buttons/button_fortify.jpg",
		    								"images/ui/buttons/button_fortify_selected.jpg",
		    								"images/ui/buttons/button_fortify_rollover.jpg",
		    								"images/ui/buttons/button_fortify_disabled.jpg");
		this.add(button_fortify = button);
		button.setBounds(98+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_F);
		bGroup.add(button);
        }
        
        //ALLIANCE
        {
		GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_alliance.jpg",
		    								"images/ui/buttons/button_alliance_selected.jpg",
		    								"images/ui/buttons/button_alliance_rollover.jpg",
		    								"");
		this.add(button_alliance = button);
		button.setBounds(147+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		// The mnemonic is L because A is already taken by the attack button.
		button.setMnemonic(KeyEvent.VK_L);
		bGroup.add(button);
        }
        
        //INFO
        {
		GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_info.jpg",
		    								"images/ui/buttons/button_info_selected.jpg",
		    								"images/ui/buttons/button_info_rollover.jpg",
		    								"");
		this.add(button_info = button);
		button.setBounds(196+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_I);
		bGroup.add(button);
        }
        
        //CENTER
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_center.jpg",
		    								"images/ui/buttons/button_center_selected.jpg",
		    								"images/ui/buttons/button_center_rollover.jpg",
		    								"");
		this.add(button_center = button);
		// The sixth slot: 5 × 49 = 245.
		button.setBounds(245+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_C);
		bGroup.add(button);
        }
        
        //ZOOM IN
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_zoom_in.jpg",
		    								"images/ui/buttons/button_zoom_in_selected.jpg",
		    								"images/ui/buttons/button_zoom_in_rollover.jpg",
		    								"images/ui/buttons/button_zoom_in_disabled.jpg");
		this.add(button_zoom_in = button);
		button.setBounds(294+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		button.setMnemonic(KeyEvent.VK_Z);
		bGroup.add(button);
        }
        
        //ZOOM OUT
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_zoom_out.jpg",
		    								"images/ui/buttons/button_zoom_out_selected.jpg",
		    								"images/ui/buttons/button_zoom_out_rollover.jpg",
		    								"images/ui/buttons/button_zoom_out_disabled.jpg");
		this.add(button_zoom_out = button);
		// The last button is 63 px wide instead of 49, so the row ends at 343 + 63 = 406.
		button.setBounds(343+insets.left,0+insets.top,63,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		// The mnemonic is X because Z is already taken by zoom in.
		button.setMnemonic(KeyEvent.VK_X);
		bGroup.add(button);
        }
	}
	
	/**
	 * These are kept as fields so that code holding this panel can compare an event source against
	 * them or change their state.
	 */
	GFXRadioButton button_attack,
                    button_evacuate,
                    button_fortify,
                    button_alliance,
                    button_info,
                    button_center,
                    button_zoom_in,
                    button_zoom_out;
                    
    /**
     * Adding a button to this group makes selecting it deselect whichever other button was
     * selected.
     */
    ButtonGroup bGroup = new ButtonGroup();
		
}
