package GarroTor;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class ClientFrameTest
{
	@Test
	void startShowsLoginScreen() throws Exception
	{
		SwingUtilities.invokeAndWait(GarroTor::CreateClient);
		GarroTor.SetMode(Constants.MODE_LOGIN, "Welcome");
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(GarroTor.client_frame.login_ui.isVisible());
		assertFalse(GarroTor.client_frame.connect_ui.isVisible());
		assertEquals("Welcome", GarroTor.client_frame.login_ui.text_message.getText());
	}

	@Test
	void decodesNumbersAndStrings()
	{
		StringBuffer buffer = new StringBuffer();
		Constants.EncodeUnsignedNumber(buffer, 130, 2);
		Constants.EncodeNumber(buffer, -70, 2);
		Constants.EncodeString(buffer, "Hi there");
		GarroTor.SetEventText(buffer.toString());
		assertEquals(130, GarroTor.DecodeUnsignedNumber(2));
		assertEquals(-70, GarroTor.DecodeNumber(2));
		assertEquals("Hi there", GarroTor.DecodeString());
		GarroTor.SetEventText("?");
		assertEquals(0, GarroTor.DecodeUnsignedNumber(2) >> 6);
		assertEquals("", GarroTor.DecodeString());
	}
}
