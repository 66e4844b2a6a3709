/*
 * Lists one technology that can be acquired for a price, with its name, a TechTypesSet icon strip
 * and a button showing the cost. SetTechnology loads the name, icons and price. Pressing the row
 * shows the technology's description. Pressing the button sends a purchase request if the player's
 * rank allows it.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class LinePurchase extends JComponent implements MouseListener, ActionListener {
  int ID = 0;
  int tech_price = 0;
  boolean rollover;
  String name_text;
  TechTypesSet tech_types_set;
  GFXButton button_purchase;

  public LinePurchase () {
    addMouseListener(this);
    setLayout(null);
        
    button_purchase = new GFXButton(Constants.image_line_button_147_16,
                                 Constants.image_line_button_pressed_147_16,
                                 Constants.image_line_button_rollover_147_16,
                                 null);
    button_purchase.setBounds(168, 0, 147, 18);
    button_purchase.setRolloverEnabled(true);
    button_purchase.SetImageOffset(0, 1);
    button_purchase.SetText("Research");
    // The initial Research label is replaced by the price text as soon as SetTechnology runs.
    button_purchase.SetTextOffset(3, 13);
    button_purchase.addActionListener(this);
    add(button_purchase);

    // Add tech types image set
    tech_types_set = new TechTypesSet();
    add(tech_types_set);
    tech_types_set.setLocation(131, 1);
    
    setSize(318, 18);
  } // LinePurchase()
  

  public void SetTechnology(int _tech_ID, int _tech_price) {
    ID = _tech_ID;
    // _tech_ID indexes Constants.tech_names directly, so it must be a valid index there. name_text
    // must be set this way before the row is painted, because drawString rejects null.
    name_text = Constants.tech_names[_tech_ID];
    tech_types_set.SetTechID(_tech_ID);
    tech_price = _tech_price;
    // A price of 250 gives the button text Acquire for 250c.
    button_purchase.SetText("Acquire for " + tech_price + "c");
  } // SetTechnology()


  public void paintComponent(Graphics _g) {
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);

      _g.drawImage(rollover ? Constants.image_line_rollover :
                              Constants.image_line, 0, 0, null);
      _g2D.setFont(GarroTor.font_default_12);
      _g2D.setColor(Color.BLACK);
      _g2D.drawString(name_text, 6, 13);  
      
  } // paintComponent()
  
  
  public String toString() {
    return name_text;
  }


  public void mouseClicked(MouseEvent e) {} // mouseClicked()
  public void mouseEntered(MouseEvent e) { rollover = true; repaint(); }
  public void mouseExited(MouseEvent e) { rollover = false; repaint(); }
  /**
   * An ID of -1 marks an unknown technology and shows a message instead of a description.
   */
  public void mousePressed(MouseEvent e) { if (ID==-1) GarroTor.DisplayMessage("We have no knowledge of this technology."); else
    GarroTor.ShowTechDesc(ID); }
  public void mouseReleased(MouseEvent e) {}
  

  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == button_purchase) {
      // Ranks above 2 get the refusal message and nothing is sent; a rank of 2 or below sends the
      // purchase with this row's ID.
      if (GarroTor.rank > 2)
        GarroTor.DisplayMessage("Only a nation's Sovereign, Generals, and Commanders can do this.");
      else
        GarroTor.SendCommand("boxaction=purchase&techID="+ID);
    } // if button_purchase

  } // actionPerformed()  

} // LinePurchase class
