/*
 * A 10×10 image button tied to one nation ID. Clicking it sends a request for that nation's info
 * through GarroTor.SendCommand, but only when the ID is positive.
 */
package GarroTor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatBullet extends GFXButton
	implements ActionListener
{
    int nationID;

	public ChatBullet(int _nationID)
	{
        super(
            Constants.image_bullet, 
            Constants.image_bullet_pressed,
            Constants.image_bullet_rollover,
            null);
        
		// The size is also fixed by the two overrides below, so a layout cannot stretch the bullet
		// past 10×10.
		setSize(10,10);
        setRolloverEnabled(true);
		nationID = _nationID;
		// The button listens to itself, so each bullet handles its own click using its own
		// nationID.
		addActionListener(this);
	}
	
	public Dimension getPreferredSize()
	{
		return new Dimension(10,10);
	}
	
	public Dimension getMaximumSize()
	{
		return getPreferredSize();
	}
    
    public void actionPerformed(ActionEvent evt)
    {
        // An ID of 0 or less sends nothing, so the click is silently ignored.
        if(nationID > 0)
           GarroTor.SendCommand("boxaction=request_nation_info&targetNationID="+nationID);
    }
}
