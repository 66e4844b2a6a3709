/*
 * The client's main window: the login-stage screens and the game screen in one card area, with
 * the alert and member overlays above it. GarroTor.SetMode picks the screen by its MODE_ value.
 */
package GarroTor;

import java.awt.CardLayout;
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
		layers.add(frame_alert, JLayeredPane.MODAL_LAYER);
		frame_alert.setBounds(0, 0, 800, 600);
		layers.add(frame_member, JLayeredPane.MODAL_LAYER);
		frame_member.setBounds(0, 0, 800, 600);
		frame_alert.setVisible(false);
		frame_member.setVisible(false);
		pack();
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
