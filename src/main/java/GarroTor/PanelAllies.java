/*
 * Shows four alphabetized, scrollable lists of nations, stacked at fixed positions: active
 * alliances, alliance invitations sent, invitations received and invitations to unite. Update
 * rebuilds all four from paired name and ID lists held statically in GarroTor. For each list it
 * clears it, adds one line object per entry and then initializes it. Initialize only scrolls each
 * pane back to the top.
 */
package GarroTor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class PanelAllies extends JPanel
{
	AALabel      label_allies,
		           label_outgoing,
		           label_incoming,
		           label_unite;

    ScrollableList allies_list,
                   outgoing_list,
                   incoming_list,
                   unite_list;
                       
	JScrollPane allies_pane,
		          outgoing_pane,
		          incoming_pane,
		          unite_pane;

	public PanelAllies()
		{
		this.setOpaque(false);
		// With no layout manager, each label sits 20 pixels above its 72-pixel-high pane, and the
		// four label-and-pane blocks repeat every 101 pixels down the panel (y 6, 107, 208, 309).
		this.setLayout(null);
		this.getInsets();

		//***** Allies *********************************************
        label_allies = new AALabel("Allies",JLabel.LEFT);
		this.add(label_allies);
        label_allies.setBounds(20,6,300,19);
        label_allies.setFont(GarroTor.font_default_12);
        label_allies.setForeground(GarroTor.color_default_text);
		allies_list = new ScrollableList(18);
		allies_list.SetAlphabetize(true);
		
		// Create a scroll pane for the allies list.
		allies_pane = new JScrollPane(allies_list,
		                                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		allies_pane.setBorder(BorderFactory.createEmptyBorder());
		allies_pane.setOpaque(false);
		// The scroll pane and its viewport are both made transparent, so whatever lies behind this
		// non-opaque panel shows through the list.
		allies_pane.getViewport().setOpaque(false);
		this.add(allies_pane);
        allies_pane.setBounds(15,26,328,72);
		
		//***** Outgoing requests ***************************************************************
        label_outgoing = new AALabel("Alliance invitations offered to other nations",JLabel.LEFT);
        this.add(label_outgoing);
        label_outgoing.setBounds(20,107,300,19);
        label_outgoing.setFont(GarroTor.font_default_12);
        label_outgoing.setForeground(GarroTor.color_default_text);

		outgoing_list = new ScrollableList(18);
		outgoing_list.SetAlphabetize(true);
		
		// Create a scroll pane for the outgoing requests list.
		outgoing_pane = new JScrollPane(outgoing_list,
		                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		outgoing_pane.setBorder(BorderFactory.createEmptyBorder());
		outgoing_pane.setOpaque(false);
		outgoing_pane.getViewport().setOpaque(false);
        this.add(outgoing_pane);
        outgoing_pane.setBounds(15,127,328,72);

		//***** Incoming requests ***************************************************************
        label_incoming = new AALabel("Alliance invitations received from other nations",JLabel.LEFT);
        this.add(label_incoming);
        label_incoming.setBounds(20,208,300,19);
        label_incoming.setFont(GarroTor.font_default_12);
        label_incoming.setForeground(GarroTor.color_default_text);

		incoming_list = new ScrollableList(18);
		incoming_list.SetAlphabetize(true);
		
		// Create a scroll pane for the incoming requests list.
		incoming_pane = new JScrollPane(incoming_list,
		                                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		incoming_pane.setBorder(BorderFactory.createEmptyBorder());
		incoming_pane.setOpaque(false);
		incoming_pane.getViewport().setOpaque(false);
        this.add(incoming_pane);
        incoming_pane.setBounds(15,228,328,72);
		
		//***** Unite offers ********************************************************************
        label_unite = new AALabel("Invitations to unite with other nations",JLabel.LEFT);
        this.add(label_unite);
        label_unite.setBounds(20,309,300,19);
        label_unite.setFont(GarroTor.font_default_12);
        label_unite.setForeground(GarroTor.color_default_text);

		unite_list = new ScrollableList(18);
		unite_list.SetAlphabetize(true);
		
		// Create a scroll pane for the unite offers list.
		unite_pane = new JScrollPane(unite_list,
		                                       JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		                                       JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		unite_pane.setBorder(BorderFactory.createEmptyBorder());
		unite_pane.setOpaque(false);
		unite_pane.getViewport().setOpaque(false);
        this.add(unite_pane);
        unite_pane.setBounds(15,329,328,72);
		}

	// Scroll all of the alliance lists to the top
	public void Initialize()
		{
		// Setting each vertical bar to 0 shows the first entries; the list contents are left
		// unchanged.
		allies_pane.getVerticalScrollBar().setValue(0);
		outgoing_pane.getVerticalScrollBar().setValue(0);
		incoming_pane.getVerticalScrollBar().setValue(0);
		unite_pane.getVerticalScrollBar().setValue(0);
		}
	
	public void Update()
		{
		LineAllianceActive     new_alliance_line;
		LineAllianceOutgoing   new_outgoing_line;
		LineAllianceIncoming   new_incoming_line;
        LineInvitationToUnite new_unite_line;
		
		int i;

		// Active alliances
        allies_list.ClearContents();

		// The name list and its _ID list are parallel: index i in both describes one nation. The
		// loop bound comes from the name list, so the ID list must hold at least as many entries,
		// or get(i) throws IndexOutOfBoundsException. The elements must be Integer and String, or
		// the casts throw ClassCastException.
		for(i=0;i<GarroTor.alliances_active.size();i++)
			{
			new_alliance_line       = new LineAllianceActive();
			// The line is added to the list before SetNation fills in its ID and name.
			allies_list.AddItem(new_alliance_line);
			new_alliance_line.SetNation(
			                            (Integer)GarroTor.alliances_active_ID.get(i),
		                                (String)GarroTor.alliances_active.get(i));
			}

		// This is called once, after every line has been added.
		allies_list.InitializeContents();

		// Outgoing alliance requests
        outgoing_list.ClearContents();

		// Outgoing invitations follow the same pattern, with names from
		// alliances_requests_outgoing and IDs from alliances_requests_outgoing_ID.
		for(i=0;i<GarroTor.alliances_requests_outgoing.size();i++)
			{
			new_outgoing_line       = new LineAllianceOutgoing();
			outgoing_list.AddItem(new_outgoing_line);
			new_outgoing_line.SetNation(
			                            (Integer)GarroTor.alliances_requests_outgoing_ID.get(i),
		                                (String)GarroTor.alliances_requests_outgoing.get(i));
			}

        outgoing_list.InitializeContents();

		// Incoming alliance requests
        incoming_list.ClearContents();

		// Incoming invitations follow the same pattern over alliances_requests_incoming and its
		// _ID list.
		for(i=0;i<GarroTor.alliances_requests_incoming.size();i++)
			{
			new_incoming_line       = new LineAllianceIncoming();
			incoming_list.AddItem(new_incoming_line);
			new_incoming_line.SetNation(
			                            (Integer)GarroTor.alliances_requests_incoming_ID.get(i),
		                                (String)GarroTor.alliances_requests_incoming.get(i));
			}

        incoming_list.InitializeContents();

        // Unite offers
        unite_list.ClearContents();

		// Unite invitations follow the same pattern over invitations_to_unite and
		// invitations_to_unite_ID; an empty source list leaves the pane with no lines.
		for(i=0;i<GarroTor.invitations_to_unite.size();i++)
			{
			new_unite_line       = new LineInvitationToUnite();
			unite_list.AddItem(new_unite_line);
			new_unite_line.SetNation(
			                         (Integer)GarroTor.invitations_to_unite_ID.get(i),
		                             (String)GarroTor.invitations_to_unite.get(i));
			}

        unite_list.InitializeContents();
		}
	}
