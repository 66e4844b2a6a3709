/*
 * Turns a click anywhere on the client window into a help action: the map area picks a tile, and
 * any other area opens the matching help page. mousePressed tests the regions in a fixed order, so
 * the first rectangle that holds the point wins. For the right-hand panel it also reads which
 * panel and tech sub-panel are active to choose the page. Every click, matched or not, then
 * restores the previous action through GarroTor and plays the info sound.
 */
package GarroTor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class InfoOverlay extends JComponent implements MouseListener
{
	public InfoOverlay()
	{
		addMouseListener(this);

		setCursor(Constants.cursor_info);
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e)
	{
		// The 400x300 map starts at (15,15) and has 20-pixel tiles, which gives tiles 0-19 across
		// and 0-14 down; for example a click at (57,42) gives (42/20, 27/20) = tile (2,1).
		if (MouseInArea(e, 15, 15, 400, 300))
		{
			// Map clicked: convert the click position to a tile position.
			int tilex = (int)Math.floor((e.getX() - 15) / 20);
			// The subtraction and division are integer arithmetic, so the value is already
			// truncated before Math.floor sees it.
			int tiley = (int)Math.floor((e.getY() - 15) / 20);

			// This must be tested before the larger 430x330 rectangle below, which also covers the
			// map; the later test therefore only catches the 15-pixel border around the map.
			GarroTor.MapClick(tilex, tiley);
		}
		else if (MouseInArea(e, 0, 0, 15 + 400 + 15, 15 + 300 + 15))
			GarroTor.ShowDoc("doc_maparrows.htm");
		else if (MouseInArea(e, 17, 328, 47, 58))
			GarroTor.ShowDoc("doc_attack.htm");
		else if (MouseInArea(e, 67, 328, 47, 58))
			GarroTor.ShowDoc("doc_evacuate.htm");
		else if (MouseInArea(e, 116, 328, 47, 58))
			GarroTor.ShowDoc("doc_fortify.htm");
		else if (MouseInArea(e, 166, 328, 47, 58))
			GarroTor.ShowDoc("doc_alliance.htm");
		else if (MouseInArea(e, 215, 328, 47, 58))
			GarroTor.ShowDoc("doc_info.htm");
		else if (MouseInArea(e, 262, 328, 47, 58))
			GarroTor.ShowDoc("doc_center.htm");
		else if (MouseInArea(e, 312, 328, 47, 58))
			GarroTor.ShowDoc("doc_zoomin.htm");
		else if (MouseInArea(e, 361, 328, 66, 58))
			GarroTor.ShowDoc("doc_zoomout.htm");
		else if (MouseInArea(e, 2, 388, 215, 38))
			GarroTor.ShowDoc("doc_selectedweapon.htm");
		else if (MouseInArea(e, 224, 387, 204, 38))
			GarroTor.ShowDoc("doc_findnation.htm");
		else if (MouseInArea(e, 2, 425, 431, 174))
			GarroTor.ShowDoc("doc_chat.htm");
		else if (MouseInArea(e, 435, 470, 361, 124))
			GarroTor.ShowDoc("doc_reports.htm");
		else if (MouseInArea(e, 436, 54, 355, 413))
		{
			// The panel area is tested before the tab strip above it, and its page depends on the
			// panel currently shown; if the ID matches none of the checks below, no page opens for
			// this click.
			String panelID = GarroTor.client_frame.game_ui.active_panelID;
			
			if (panelID.equals("panel_nation"))
				GarroTor.ShowDoc("doc_nation.htm");

			if (panelID.equals("panel_technology"))
			{
				// The Technology panel has its own sub-panels, and each one has a separate help
				// page.
				String subpanelID = GarroTor.client_frame.game_ui.panel_technology.active_panelID;
				
				if (subpanelID.equals("subpanel_summary"))
					GarroTor.ShowDoc("doc_summary.htm");

				if (subpanelID.equals("subpanel_advances"))
					GarroTor.ShowDoc("doc_advances.htm");

				if (subpanelID.equals("subpanel_temporary"))
					GarroTor.ShowDoc("doc_temporary.htm");

				if (subpanelID.equals("subpanel_weapons"))
					GarroTor.ShowDoc("doc_weapons.htm");
			}

			if (panelID.equals("panel_research"))
				GarroTor.ShowDoc("doc_researchbuy.htm");

			if (panelID.equals("panel_allies"))
				GarroTor.ShowDoc("doc_alliance.htm");
			
			if (panelID.equals("panel_chat"))
				GarroTor.ShowDoc("doc_chat.htm");
			
			if (panelID.equals("panel_recruit"))
				GarroTor.ShowDoc("doc_recruit.htm");
			
			if (panelID.equals("panel_prizes"))
				GarroTor.ShowDoc("doc_prizes.htm");
			
			if (panelID.equals("panel_nation_info"))
				GarroTor.ShowDoc("doc_infonation.htm");
		}
		else if (MouseInArea(e, 434, 8, 91, 20))
			GarroTor.ShowDoc("doc_nation.htm");
		else if (MouseInArea(e, 529, 9, 126, 21))
			GarroTor.ShowDoc("doc_technology.htm");
		else if (MouseInArea(e, 655, 9, 132, 20))
			GarroTor.ShowDoc("doc_researchbuy.htm");
		else if (MouseInArea(e, 436, 30, 79, 24))
			GarroTor.ShowDoc("doc_alliance.htm");
		else if (MouseInArea(e, 517, 30, 91, 24))
			GarroTor.ShowDoc("doc_chat.htm");
		else if (MouseInArea(e, 608, 30, 93, 24))
			GarroTor.ShowDoc("doc_recruit.htm");
		else if (MouseInArea(e, 707, 30, 87, 24))
			GarroTor.ShowDoc("doc_prizes.htm");
		else
			GarroTor.ShowDoc("doc_index.htm");

		// Runs after every branch, so a click always leaves info mode and returns to the action
		// that was active before it.
		GarroTor.SetAction(GarroTor.prev_action);

		GarroTor.PlaySound("action - get info.wav");
	}

	public void mouseReleased(MouseEvent e) {}

	/**
	 * The rectangle is half-open: with _x=15 and _width=400, x values 15 through 414 count as
	 * inside and 415 does not.
	 */
	public static boolean MouseInArea(MouseEvent _e, int _x, int _y, int _width, int _height)
	{
		return _e.getX() >= _x && _e.getY() >= _y && _e.getX() < _x + _width && _e.getY() < _y + _height;
	}
};
