/*
 * Holds a vertical list of equal-height child components at absolute positions, for use inside a
 * scroll pane. AddItem only stores an item. InitializeContents then sorts the items by toString if
 * asked, adds them as children top-down or bottom-up, and sizes the list. The Scrollable methods
 * make scrolling snap to whole rows, and an empty list paints none_text instead.
 */
package GarroTor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.Scrollable;

class ScrollableList extends JComponent implements Scrollable
{


int item_height = 0;
int item_width = 100;
/**
 * Items in list order; only InitializeContents turns them into children, so it must be called
 * after adding.
 */
Vector elements = new Vector (10, 10);
String none_text = "None";
boolean alphabetize = false;
boolean add_upward = false;

boolean initialized = false;


public ScrollableList (int _item_height)
{
	setOpaque(false);
	setLayout(null);

	Initialize(_item_height);
}


public void Initialize (int _item_height)
{
	ClearContents();

	item_height = _item_height;
	add_upward = false;
	alphabetize = false;

	initialized = true;
}




public void SetAddUpward (boolean _add_upward)
{
	add_upward = _add_upward;
}







public void SetAlphabetize (boolean _alphabetize)
{
	alphabetize = _alphabetize;
}






public int GetNumItems()
{
	return elements.size();
}








public void ClearContents()
{
	setVisible(false);

	int num_items = elements.size();
	for (int i = 0; i < num_items; i++)
	{
		remove((JComponent) elements.get(i));
	}

	elements.clear();

	setVisible(true);

}










public void AddItem (JComponent _item)
{
	// The list width follows the last item added, so the items are expected to share one width.
	item_width = _item.getWidth();
	elements.add (_item);
}










JComponent GetItem (int _item_index)
{
	if (_item_index >= elements.size()) return null;
	return (JComponent) elements.get(_item_index);
}







// Removes items from the end of the list until at most _num_items remain.
public void ForceNumItems(int _num_items)
{
	while (elements.size() > _num_items)
	{
		remove((JComponent) elements.lastElement());
		elements.remove(elements.size() - 1);
	}
}




public void PrintNameText()
{
	GarroTor.Log ("List.PrintNameText(): num_items: " + elements.size());

	for (int i = 0; i < elements.size(); i++)
	{
		GarroTor.Log (i + ": " + elements.get(i).toString());
	}
}







// Processes all added items and sets up our dimensions.

public void InitializeContents()
{
	setVisible(false);


	JComponent cur_item = null;
	JComponent prev_item = null;

	if (item_height == 0) GarroTor.Log ("List probably not initialized; item_height is 0.");

	int i, num_items;
	num_items = elements.size();

	if (alphabetize)
	{
		// Brute force alphabetizer.

		boolean done = false;
		while (!done)
		{
			done = true;
			cur_item = null;

			for (i = 0; i < num_items;  i++)
			{
				prev_item = cur_item;
				cur_item = (JComponent) elements.get(i);

				// Bubble sort by toString. remove(i-1) shifts the current item down to i-1, and
				// the removed item is reinserted at i, which swaps the pair. cur_item is then
				// reset to the moved, larger item so that it keeps being compared forward. Passes
				// repeat until one makes no swap.
				if (prev_item != null && prev_item.toString().compareTo (cur_item.toString()) > 0)
				{
					// Two elements are out of order. Exchange them.

					elements.insertElementAt(elements.remove(i-1), i);

					cur_item = prev_item;
					done = false;
				}
			}

		}
	}



	if (add_upward)
	{
		int cur_y = 0;
		// Bottom-up mode places items in reverse order: items A, B, C land as C at y 0, B one row
		// down and A two rows down.
		for (i = num_items - 1; i >= 0; i--)
		{
			cur_item = (JComponent) elements.get(i);
			add (cur_item);
			cur_item.setLocation (0, cur_y);
			cur_y += item_height;
		}
	}
	else
	{
		// Typical behavior; add each row downward:
		int cur_y = 0;
		for (i = 0; i < num_items; i++)
		{
			cur_item = (JComponent) elements.get(i);
			add (cur_item);
			cur_item.setLocation (0, cur_y);
			cur_y += item_height;
		}
	}


	// An empty list still gets one row of height, so paintComponent has room for none_text.
	setSize(item_width, Math.max (num_items, 1) * item_height);
	setPreferredSize (new Dimension (item_width, Math.max (num_items, 1) * item_height));


	setVisible(true);

}  // End InitializeContents()






public Dimension getPreferredScrollableViewportSize()
{
	return new Dimension(item_width, item_height);
}






public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
{
	// One page step is the visible height minus one row, so one row stays in view across the jump.
	return visibleRect.height - item_height;
}








public boolean getScrollableTracksViewportHeight()
{
	return false;
}









public boolean getScrollableTracksViewportWidth()
{
	return false;
}








public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
{

	int currentPosition = visibleRect.y;
	// Steps to the next row boundary. With item_height 20 and y 45, scrolling up moves 5 to y 40;
	// from y 40 it moves a full 20. Scrolling down from y 45 moves 15 to y 60.
	if (direction < 0)
	{
		int newPosition = currentPosition -
			(currentPosition / item_height) * item_height;
		return ((newPosition == 0) ? item_height : newPosition);
	}
	else
	{
		return ((currentPosition / item_height) + 1) * item_height - currentPosition;
	}
}








public void paintComponent (Graphics _g)
{
	super.paintComponent (_g);

	if (elements.size() == 0)
	{
		Graphics2D _g2D = (Graphics2D) _g;
		_g2D.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
		RenderingHints.VALUE_ANTIALIAS_ON);
		_g2D.setFont (GarroTor.font_default_12);
		_g2D.setColor (GarroTor.color_default_text);
		_g2D.drawString (none_text, 6, 13);
	}
}



}  // End of ScrollableList (class)
