/*
 * Holds child panels in a CardLayout under string IDs; AddPanel registers a panel and
 * SetActivePanel brings one forward.
 */
package GarroTor;

import java.awt.CardLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Only one of the area panels should be active at a time.
 */

class PanelArea extends JPanel
{
	public PanelArea()
		{
		this.setOpaque(false);
		this.setLayout(new CardLayout());
		}

	// Add a panel to the layout.
	// _panel - any JComponent.  Generally this should be a JPanel.
	// _id    - identifier string for referencing the panel.
	public void AddPanel(JComponent _panel,String _id)
		{
		// The size used here is this panel's current size, zero before it is laid out; CardLayout
		// resizes every card to fill the area inside the insets at the next layout.
		this.add(_panel,_id);
		Insets insets = this.getInsets();

		// Set the panel's bounds to the content pane's bounds.
		// Offset position if there is a border.
		_panel.setBounds(0+insets.left,
		                      0+insets.top,
		                      this.getWidth(),
		                      this.getHeight());
		}
	
	// Specify which panel should currently be active and visible.
	public void SetActivePanel(String _panelID)
		{
		CardLayout card_layout = (CardLayout) this.getLayout();
		// An ID never passed to AddPanel is ignored, and the current panel stays visible.
		card_layout.show(this,_panelID);
		}
	}
