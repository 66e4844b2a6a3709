/*
 * The client's main window: the login-stage screens and the game screen (which holds the chat
 * request) in one card area, with the overlays above it: help (info), battle, process, alert,
 * member, announcement, intro and the logo. GarroTor.SetMode picks the screen by its MODE_ value;
 * Update drives the animated parts from GarroTor's main timer.
 */
package GarroTor;

import java.awt.CardLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;

class ClientFrame extends JFrame
{
	JLayeredPane layers = new JLayeredPane();
	JPanel screens = new JPanel(new CardLayout());
	ConnectUI connect_ui = new ConnectUI();
	LoginUI login_ui = new LoginUI();
	NewUserUI new_user_ui = new NewUserUI();
	ModifyUserUI modify_user_ui = new ModifyUserUI();
	ChooseNationUI choose_nation_ui = new ChooseNationUI();
	NewNationUI new_nation_ui = new NewNationUI();
	AlertUI alert_ui = new AlertUI();
	GameUI game_ui = new GameUI();
	FrameAlert frame_alert = new FrameAlert();
	FrameMember frame_member = new FrameMember();
	InfoOverlay info_overlay = new InfoOverlay();
	ChatRequest chat_request = new ChatRequest();
	FrameBattle frame_battle = new FrameBattle();
	FrameProcess frame_process = new FrameProcess();
	FrameAnnouncement frame_announcement = new FrameAnnouncement();
	FrameIntro frame_intro = new FrameIntro();
	LogoScreen logo_screen = new LogoScreen();

	public ClientFrame()
	{
		super("GarroTor");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setResizable(false);
		layers.setPreferredSize(new java.awt.Dimension(800, 600));
		setContentPane(layers);
		layers.add(screens, JLayeredPane.DEFAULT_LAYER);
		screens.setBounds(0, 0, 800, 600);
		screens.add(connect_ui, "" + Constants.MODE_CONNECT);
		screens.add(login_ui, "" + Constants.MODE_LOGIN);
		screens.add(new_user_ui, "" + Constants.MODE_NEW_USER);
		screens.add(modify_user_ui, "" + Constants.MODE_MODIFY_USER);
		screens.add(choose_nation_ui, "" + Constants.MODE_CHOOSE_NATION);
		screens.add(new_nation_ui, "" + Constants.MODE_NEW_NATION);
		screens.add(alert_ui, "" + Constants.MODE_ALERT);
		screens.add(game_ui, "" + Constants.MODE_GAME);
		game_ui.Initialize();
		AddOverlay(info_overlay, JLayeredPane.PALETTE_LAYER, 0, 0, 800, 600);
		// The chat request belongs to the game screen, so it is shown only with it.
		game_ui.add(chat_request, JLayeredPane.PALETTE_LAYER);
		chat_request.setBounds(17, 550, 395, 20);
		chat_request.setVisible(false);
		AddOverlay(frame_battle, JLayeredPane.PALETTE_LAYER, frame_battle.getX(), frame_battle.getY(), frame_battle.getWidth(), frame_battle.getHeight());
		AddOverlay(frame_process, JLayeredPane.PALETTE_LAYER, frame_process.getX(), frame_process.getY(), frame_process.getWidth(), frame_process.getHeight());
		AddOverlay(frame_alert, JLayeredPane.MODAL_LAYER, 0, 0, 800, 600);
		AddOverlay(frame_member, JLayeredPane.MODAL_LAYER, 0, 0, 800, 600);
		AddOverlay(frame_announcement, JLayeredPane.MODAL_LAYER, 0, 0, 800, 600);
		AddOverlay(frame_intro, JLayeredPane.POPUP_LAYER, 0, 0, 800, 600);
		AddOverlay(logo_screen, JLayeredPane.DRAG_LAYER, 0, 0, 800, 600);
		logo_screen.setVisible(true);
		logo_screen.Start();
		pack();
	}

	void AddOverlay(JComponent _overlay, Integer _layer, int _x, int _y, int _width, int _height)
	{
		layers.add(_overlay, _layer);
		_overlay.setBounds(_x, _y, _width, _height);
		_overlay.setVisible(false);
	}

	/** One step of the animations and of the map's drag box and cursor. */
	public void Update()
	{
		logo_screen.Update();
		frame_intro.Update();
		if (frame_battle.isVisible()) frame_battle.Update();
		if (frame_process.isVisible()) frame_process.Update();
		if (GarroTor.mode == Constants.MODE_GAME) game_ui.Update();
	}

	/** Shows the screen for _mode and puts _message in its message pane. */
	public void SetMode(int _mode, String _message)
	{
		JTextPane message = null;
		switch (_mode)
		{
			case Constants.MODE_CONNECT: message = connect_ui.text_message; break;
			case Constants.MODE_LOGIN: login_ui.Initialize(); message = login_ui.text_message; break;
			case Constants.MODE_NEW_USER: new_user_ui.Initialize(); message = new_user_ui.text_message; break;
			case Constants.MODE_MODIFY_USER: modify_user_ui.Initialize(); message = modify_user_ui.text_message; break;
			case Constants.MODE_CHOOSE_NATION: choose_nation_ui.Initialize(); message = choose_nation_ui.text_message; break;
			case Constants.MODE_NEW_NATION: new_nation_ui.Initialize(); message = new_nation_ui.text_message; break;
			case Constants.MODE_ALERT: message = alert_ui.text_message; break;
		}
		if (message != null) message.setText(_message);
		((CardLayout)screens.getLayout()).show(screens, "" + _mode);
	}
}
