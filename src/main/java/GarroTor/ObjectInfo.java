/*
 * Holds one image and a transform that centers it horizontally on a 20-pixel tile and rests it on
 * the tile's bottom edge; the Draw methods shift that shared transform to a tile, draw, and shift
 * it back.
 */
package GarroTor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

class ObjectInfo
{
    public ObjectInfo(String _filename,int _x_offset,int _y_offset)
		{
        image = Constants.LoadImage(_filename);

        int width = image.getWidth();
        int height = image.getHeight();

        // MIDDLE (X), BOTTOM (Y) ALIGNMENT
        tile_x_offset = (10 - width/2) + _x_offset;
        tile_y_offset = 20 - height + _y_offset;

        transform = new AffineTransform();
        transform.translate(tile_x_offset,tile_y_offset);
		}

    public void Draw(Graphics2D _g2D,int _tile_x,int _tile_y)
		{
        if(image == null) return;

        transform.translate(_tile_x*20,_tile_y*20);
        _g2D.drawImage(image,transform,null);
        // Undoing the shift restores the base offset; without it, each call would pile its tile
        // shift onto the shared transform.
        transform.translate(-(_tile_x*20),-(_tile_y*20));
		}

    // Get the image, translate by the given amounts, draw the image in the
    // Graphics2D, translate back by the opposite amounts.
    public void Draw(Graphics2D _g2D,int _tile_x,int _tile_y,int _x_offset,int _y_offset)
		{
        if(image == null) return;

        transform.translate(_tile_x*20 + _x_offset,_tile_y*20 + _y_offset);
        _g2D.drawImage(image,transform,null);
        transform.translate(-(_tile_x*20 + _x_offset),-(_tile_y*20 + _y_offset));
		}
    
    BufferedImage   image;
    AffineTransform transform;
    int tile_x_offset,tile_y_offset;
}
