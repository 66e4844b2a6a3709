/*
 * Shows the game map as a grid of 20 columns by 15 rows, with each tile 20 pixels square (400 by
 * 300 pixels), and turns mouse activity on it into tile coordinates for GarroTor. UpdateTile
 * stores each tile's type, hit points, border bits and icon in static arrays, and it picks a
 * tinted base image and an object image for the tile. paintComponent then draws, in layers, the
 * base images, nation borders, objects and forts, the process mask, the drag box, the nation flags
 * and labels, and the position text. BeginProcess copies the type, border and base-image arrays,
 * and painting reads those frozen copies until EndProcess. EnterZoomMode replaces the grid with
 * four quadrant images fetched by ZoomThread workers, and Update refreshes the drag box, cursor
 * and tooltip from GarroTor's mouse position.
 */
package GarroTor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Tile state is held in static arrays indexed [column][row], so every Map instance reads and
 * writes the same grid.
 */
class Map extends JComponent implements MouseListener
{
    /**
     * The constructor pairs code N with zoom_threads[N], and paintComponent places
     * sub_images[0..3] at the upper-left, upper-right, lower-left and lower-right quadrants.
     */
    final static int ZOOM_UL = 0;
    final static int ZOOM_UR = 1;
    final static int ZOOM_LL = 2;
    final static int ZOOM_LR = 3;

    /**
     * Live tile state written by UpdateTile. tile_type is -2 for unexplored, -1 for explored but
     * unowned, and otherwise the owning nation's ID. hit_points above 1 on an owned tile draws
     * forts, and on an unowned tile a value of 1 selects plain ground instead of trees.
     */
    static int [][] tile_type = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static int [][] hit_points = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    /**
     * Bit 1 draws the tile's north edge and bit 2 draws its east edge.
     */
    static int [][] border_flags = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static int [][] techID = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];

    /**
     * Snapshots filled by BeginProcess; paintComponent reads them instead of the live arrays while
     * process_mode is set.
     */
    static int [][] tile_type_process = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static int [][] border_flags_process = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];

    /**
     * variations holds 0..7 per tile and selects the border shape. object_images entries may be
     * null, meaning nothing is drawn over the base.
     */
    static BufferedImage [][] base_images = new BufferedImage [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static ObjectInfo [][] object_images = new ObjectInfo [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static int [][] variations = new int [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];

    static BufferedImage [][] base_images_process = new BufferedImage [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];

    /**
     * Per-tile translation to pixel position (x*20, y*20) and its inverse, used to move the shared
     * border paths into place and back.
     */
    static AffineTransform [][] border_transforms = new AffineTransform [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];
    static AffineTransform [][] border_inverse_transforms = new AffineTransform [Constants.MAP_DISPLAY_WIDTH][Constants.MAP_DISPLAY_HEIGHT];

    /**
     * Art loaded once by the constructor. The four-element arrays are indexed by a tile's 0..3
     * variation and trees_images by its 0..7 variation.
     */
    static BufferedImage [] water_images = new BufferedImage [4];
    static BufferedImage [] trees_images = new BufferedImage [8];
    static BufferedImage [] ground_images = new BufferedImage [4];
    static ObjectInfo [] mountain_objects = new ObjectInfo [4];
    static ObjectInfo fort_turret, fort_tower;
    static ObjectInfo fort_turret_small, fort_tower_small;
    
    /**
     * Caches of tinted ground tiles, one table per ground variation, keyed by the packed RGB value
     * built in GetGroundColorImage.
     */
    static Hashtable [] ground_colors = new Hashtable [4];
    static Hashtable [] ground_colors_striped = new Hashtable [4];

    /**
     * Eight border shapes per edge in tile-local coordinates 0..20; the tile's variation picks
     * one.
     */
    static GeneralPath [] borders_north = new GeneralPath [8];
    static GeneralPath [] borders_east = new GeneralPath [8];

    /**
     * object_images_table maps icon names to their ObjectInfo, and flag_colors caches tinted flag
     * images by packed RGB.
     */
    static Hashtable object_images_table = new Hashtable ();
    static Hashtable flag_colors = new Hashtable ();
    static BufferedImage flag_online_image;

    /**
     * Fixed capacity of 50; AddNationName ignores names beyond that, and num_nation_names counts
     * the valid leading entries.
     */
    static NationNameRecord [] nation_names = new NationNameRecord [Constants.MAX_NUM_VIEW_NATION_NAMES];
    static int num_nation_names = 0;
    static Font nation_label_font = new Font ("SansSerif", Font.BOLD, 14);
    static Color nation_label_outline_color = new Color (255, 255, 255, 150);

    /**
     * While this is true and zoom mode is off, paintComponent only fills the background colour; it
     * starts true, so no tiles are drawn until SetUpdating(false).
     */
    boolean updating = true;

    public void SetUpdating (boolean _updating)
    {
        updating = _updating;
    }
    
    /**
     * bbox_x0/bbox_y0 is the fixed corner tile and bbox_x1/bbox_y1 the tile under the mouse; the
     * disp fields hold the resulting pixel rectangle that is drawn.
     */
    boolean bbox_visible = false;
    int bbox_x0, bbox_x1, bbox_y0, bbox_y1;
    int bbox_disp_x0, bbox_disp_x1, bbox_disp_y0, bbox_disp_y1;
    static Color bbox_color = new Color (255, 255, 0, 150);

    /**
     * In process mode, painting uses the snapshot arrays, draws process_mask at tile (process_x,
     * process_y) and greys the whole component with process_overlay_color.
     */
    boolean process_mode = false;
    int process_x, process_y;
    Color process_overlay_color = new Color (128, 128, 128, 128);
    BufferedImage process_mask;

    /**
     * In zoom mode, sub_images replace the tile grid. The slots are cleared by EnterZoomMode and
     * drawn once non-null, at offsets derived from sub_image_pos_x/y.
     */
    boolean zoom_mode = false;
    int sub_image_pos_x, sub_image_pos_y;
    BufferedImage [] sub_images = new BufferedImage [4];
    ZoomThread [] zoom_threads = new ZoomThread [4];

    Color default_color = new Color (150, 135, 60, 255);

    boolean mouse_over_map = false;
    Font status_font = new Font ("SansSerif", Font.BOLD, 12);
    String position_text = "";

    /**
     * tooltip_text is rebuilt by UpdateMousePointer and returned to Swing by getToolTipText.
     */
    String tooltip_text = "";
    long prev_mouse_move_time = 0;
    int prev_xmouse, prev_ymouse;
    ToolTipManager ttm;

    /**
     * Starts the four quadrant workers, loads all map art, precomputes per-tile transforms and
     * border shapes, and registers with the tooltip manager.
     */
    public Map ()
    {
        addMouseListener (this);

        zoom_threads [0] = new ZoomThread (this, ZOOM_UL);
        zoom_threads [0].start ();
        zoom_threads [1] = new ZoomThread (this, ZOOM_UR);
        zoom_threads [1].start ();
        zoom_threads [2] = new ZoomThread (this, ZOOM_LL);
        zoom_threads [2].start ();
        zoom_threads [3] = new ZoomThread (this, ZOOM_LR);
        zoom_threads [3].start ();

        water_images[0] = Constants.LoadImage ("images/map/water0.jpg");
        water_images[1] = Constants.LoadImage ("images/map/water1.jpg");
        water_images[2] = Constants.LoadImage ("images/map/water2.jpg");
        water_images[3] = Constants.LoadImage ("images/map/water3.jpg");

        mountain_objects[0] = new ObjectInfo ("images/map/mountains0.png", 0, 0);
        mountain_objects[1] = new ObjectInfo ("images/map/mountains1.png", 0, 0);
        mountain_objects[2] = new ObjectInfo ("images/map/mountains2.png", 0, 0);
        mountain_objects[3] = new ObjectInfo ("images/map/mountains3.png", 0, 0);

        fort_turret = new ObjectInfo ("images/map/fort_turret.png", 0, -2);
        fort_tower = new ObjectInfo ("images/map/fort_tower.png", 0, -2);
        fort_turret_small = new ObjectInfo ("images/map/fort_turret_small.png", 0, -2);
        fort_tower_small = new ObjectInfo ("images/map/fort_tower_small.png", 0, -2);

        trees_images[0] = Constants.LoadImage ("images/map/trees0.jpg");
        trees_images[1] = Constants.LoadImage ("images/map/trees1.jpg");
        trees_images[2] = Constants.LoadImage ("images/map/trees2.jpg");
        trees_images[3] = Constants.LoadImage ("images/map/trees3.jpg");
        trees_images[4] = Constants.LoadImage ("images/map/trees4.jpg");
        trees_images[5] = Constants.LoadImage ("images/map/trees5.jpg");
        trees_images[6] = Constants.LoadImage ("images/map/trees6.jpg");
        trees_images[7] = Constants.LoadImage ("images/map/trees7.jpg");

        ground_images[0] = Constants.LoadImage ("images/map/ground0.jpg");
        ground_images[1] = Constants.LoadImage ("images/map/ground1.jpg");
        ground_images[2] = Constants.LoadImage ("images/map/ground2.jpg");
        ground_images[3] = Constants.LoadImage ("images/map/ground3.jpg");
        
        flag_online_image = Constants.LoadImage ("images/map/flag_online.png");

        ground_colors[0] = new Hashtable ();
        ground_colors[1] = new Hashtable ();
        ground_colors[2] = new Hashtable ();
        ground_colors[3] = new Hashtable ();

        ground_colors_striped[0] = new Hashtable ();
        ground_colors_striped[1] = new Hashtable ();
        ground_colors_striped[2] = new Hashtable ();
        ground_colors_striped[3] = new Hashtable ();

        process_mask = Constants.LoadImage ("images/map/process_mask.png");

        int x, y;
        
        try
        {
            for (y = 0; y < Constants.MAP_DISPLAY_HEIGHT; ++y)
            {
                for (x = 0; x < Constants.MAP_DISPLAY_WIDTH; ++x)
                {
                    // For example, tile (3,2) gets a translation of (60,40), its top-left pixel.
                    border_transforms [x][y] = new AffineTransform ();
                    border_transforms [x][y].setToTranslation (x * Constants.TILE_WIDTH,
                                                               y * Constants.TILE_WIDTH);
                    
                    // createInverse is declared to throw NoninvertibleTransformException, so it
                    // sits in the try; a pure translation always has an inverse, and the catch is
                    // empty.
                    border_inverse_transforms [x][y] = border_transforms [x][y].createInverse ();
                }
            }
        }
        catch (Exception e) {}
        
        // north borders
        
        borders_north[0] = CreateBorderPath (0.0f, 0.0f, 2.4f, -1.7f, 7.4f, 2.2f, 14.0f, -1.3f, 17.8f, -1.8f, 20.0f, 0.0f);
        // Each north path runs from (0,0) to (20,0) along the tile's top edge, with y wandering by
        // about two pixels, so neighbouring tiles get differing hand-drawn edges.
        borders_north[1] = CreateBorderPath (0.0f, 0.0f, 2.3f, -1.6f, 5.1f,  0.1f, 11.5f, -2.2f, 17.4f, -0.7f, 20.0f, 0.0f);
        borders_north[2] = CreateBorderPath (0.0f, 0.0f, 5.0f, -2.0f, 7.3f,  0.6f, 12.4f, -0.1f, 16.9f, -1.9f, 20.0f, 0.0f);
        borders_north[3] = CreateBorderPath (0.0f, 0.0f, 2.4f,  0.5f, 5.9f, -1.0f,  9.1f, -2.1f, 15.0f, -1.8f, 20.0f, 0.0f);
        borders_north[4] = CreateBorderPath (0.0f, 0.0f, 2.3f,  0.6f, 5.8f, -0.9f,  9.2f, -2.0f, 14.9f, -1.9f, 20.0f, 0.0f);
        borders_north[5] = CreateBorderPath (0.0f, 0.0f, 1.1f,  1.0f, 6.5f, -0.5f, 11.8f,  2.1f, 15.6f,  0.7f, 20.0f, 0.0f);
        borders_north[6] = CreateBorderPath (0.0f, 0.0f, 4.4f, -1.7f, 9.4f, -2.3f, 11.9f, -0.3f, 18.3f, -1.8f, 20.0f, 0.0f);
        borders_north[7] = CreateBorderPath (0.0f, 0.0f, 3.5f,  1.7f, 9.3f,  0.5f, 14.0f, -1.1f, 16.9f, -0.4f, 20.0f, 0.0f);

        // east borders
        
        borders_east[0] = CreateBorderPath (20.0f, 0.0f, 21.4f,  2.4f, 17.0f,  7.7f, 21.8f, 11.4f, 18.7f, 17.6f,  20.0f, 20.0f);
        // Each east path runs from (20,0) to (20,20) down the right edge; some variants repeat the
        // end point to fill all six points.
        borders_east[1] = CreateBorderPath (20.0f, 0.0f, 21.8f, 11.3f, 21.3f, 15.0f, 19.8f, 19.1f, 20.0f, 20.0f,  20.0f, 20.0f);
        borders_east[2] = CreateBorderPath (20.0f, 0.0f, 21.7f,  3.8f, 20.0f,  5.3f, 17.6f, 11.9f, 20.0f, 17.2f,  20.0f, 20.0f);
        borders_east[3] = CreateBorderPath (20.0f, 0.0f, 22.3f,  7.1f, 19.4f, 14.2f, 18.7f, 14.1f, 20.0f, 20.0f,  20.0f, 20.0f);
        borders_east[4] = CreateBorderPath (20.0f, 0.0f, 21.8f,  4.8f, 21.8f,  6.8f, 17.0f, 10.0f, 22.2f, 15.8f,  20.0f, 20.0f);
        borders_east[5] = CreateBorderPath (20.0f, 0.0f, 21.5f,  5.0f, 19.4f,  8.6f, 18.1f, 11.5f, 20.9f, 17.4f,  20.0f, 20.0f);
        borders_east[6] = CreateBorderPath (20.0f, 0.0f, 21.9f, 13.4f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f,  20.0f, 20.0f);
        borders_east[7] = CreateBorderPath (20.0f, 0.0f, 21.3f,  1.8f, 22.0f,  6.9f, 20.0f, 20.0f, 20.0f, 20.0f,  20.0f, 20.0f);

        // Keys are the icon names UpdateTile receives; a name not in the table makes Hashtable.get
        // return null, so no object is drawn there. The two numbers are passed to ObjectInfo as
        // given.
        object_images_table.put ("ancient_starship_wreckage", new ObjectInfo ("images/objects/ancient_starship_wreckage.png", -5, 0));
        object_images_table.put ("black_soil", new ObjectInfo ("images/objects/black_soil.png", 0, 0));
        object_images_table.put ("coal_mine", new ObjectInfo ("images/objects/coal_mine.png", 0, 0));
        object_images_table.put ("deep_quarry", new ObjectInfo ("images/objects/deep_quarry.png", 0, 0));
        object_images_table.put ("dense_forests", new ObjectInfo ("images/objects/dense_forests.png", 0, 0));
        object_images_table.put ("fresh_water", new ObjectInfo ("images/objects/fresh_water.png", 0, 0));
        object_images_table.put ("goal", new ObjectInfo ("images/objects/goal.png", 0, 0));
        object_images_table.put ("goal_blue", new ObjectInfo ("images/objects/goal_blue.png", 0, 0));
        object_images_table.put ("goal_red", new ObjectInfo ("images/objects/goal_red.png", 0, 0));
        object_images_table.put ("goal_small", new ObjectInfo ("images/objects/goal_small.png", 0, 0));
        object_images_table.put ("henge", new ObjectInfo ("images/objects/henge.png", 0, 0));
        object_images_table.put ("hillock", new ObjectInfo ("images/objects/hillock.png", 0, 0));
        object_images_table.put ("iron_mine", new ObjectInfo ("images/objects/iron_mine.png", 0, 0));
        object_images_table.put ("natural_gas_reserves", new ObjectInfo ("images/objects/natural_gas_reserves.png", 0, 0));
        object_images_table.put ("oil_fields", new ObjectInfo ("images/objects/oil_fields.png", 0, 0));
        object_images_table.put ("oracle", new ObjectInfo ("images/objects/oracle.png", 0, 0));
        object_images_table.put ("rich_helium_source", new ObjectInfo ("images/objects/rich_helium_source.png", 0, 0));
        object_images_table.put ("ruins_of_lost_city", new ObjectInfo ("images/objects/ruins_of_lost_city.png", 0, 0));
        object_images_table.put ("silicon_crystal_mines", new ObjectInfo ("images/objects/silicon_crystal_mines.png", 0, 0));
        object_images_table.put ("sulfur_mine", new ObjectInfo ("images/objects/sulfur_mine.png", 0, 0));
        object_images_table.put ("uranium_source", new ObjectInfo ("images/objects/uranium_source.png", 0, 0));
        object_images_table.put ("warrior_jinni", new ObjectInfo ("images/objects/warrior_jinni.png", 0, 0));

        // Registering with the shared ToolTipManager makes Swing call getToolTipText; text appears
        // after the mouse rests for 2500 ms.
        ttm = ToolTipManager.sharedInstance ();
        ttm.registerComponent (this);
        ttm.setInitialDelay (2500);
    }
    
    /**
     * Stores one tile's state and picks its images. World coordinates are turned into grid indices
     * by subtracting GarroTor.viewX0/viewY0, so the caller must pass a tile inside the 20-by-15
     * window, or the array writes throw. The tile may also become its nation's label position.
     */
    public void UpdateTile (int _tile_type, int _nation_index, int _hit_points, int _border_flags, String _icon_name, int _techID,
                            int _viewX, int _viewY, int _nation_color)
    {
        int variation_4, variation_8;

        int map_x = _viewX - GarroTor.viewX0;
        int map_y = _viewY - GarroTor.viewY0;

        tile_type [map_x][map_y] = _tile_type;
        hit_points [map_x][map_y] = _hit_points;
        border_flags [map_x][map_y] = _border_flags;
        techID[map_x][map_y] = _techID;

        // Is this tile the intelligent best position to put the nation name next to?
        if (_tile_type > 0 &&

            // Put the nation name on the tile closest to the empire center
            Math.abs (_viewX - GarroTor.nation_centerX_table [_nation_index]) + Math.abs (_viewY - GarroTor.nation_centerY_table [_nation_index]) <

            Math.abs (GarroTor.nation_nameX_table [_nation_index] - GarroTor.nation_centerX_table [_nation_index]) +
            Math.abs (GarroTor.nation_nameY_table [_nation_index] - GarroTor.nation_centerY_table [_nation_index]) &&

            // Don't put the nation name on the edge of the map

            _viewX > GarroTor.viewX0 + 1 &&
            _viewY > GarroTor.viewY0 &&
            _viewX < GarroTor.viewX0 + Constants.MAP_DISPLAY_WIDTH - 2 &&
            _viewY < GarroTor.viewY0 + Constants.MAP_DISPLAY_HEIGHT - 1)
        {
            // The tile takes the label only if it is owned, its Manhattan distance to the nation's
            // center is strictly smaller than the current label tile's, and it lies in grid
            // columns 2..17 and rows 1..13. Example: with the center at (10,10) and the label at
            // (13,10), distance 3, tile (11,11) has distance 2 and wins.
            GarroTor.nation_nameX_table [_nation_index] = _viewX;
            GarroTor.nation_nameY_table [_nation_index] = _viewY;
        }

        // This is a deterministic hash of the world position, so a tile keeps the same look as the
        // view scrolls. `*` binds tighter than `^`, so for (3,4) it is (3*4*173)^7 = 2076^7 =
        // 2075.
        variation_8 = Math.abs (_viewX * _viewY * 173 ^ (_viewX + _viewY));
        // XOR with its own shifts mixes the bits, and %8 keeps the low three bits, 0..7. For 2075
        // the low bits are 3, 6 (from 518) and 1 (from 129), and 3^6^1 gives 4.
        variation_8 = (variation_8 ^ (variation_8 >> 2) ^ (variation_8 >> 4)) % 8;
        // Integer division halves the 0..7 value into 0..3 for the four-variant arrays; 4 gives 2.
        variation_4 = (int) Math.floor (variation_8 / 2);

        variations [map_x][map_y] = variation_8;

        // Check for unexplored tile
        if (_tile_type == Constants.TILE_TYPE_WATER)
        {
            // Unexplored tiles use the water art.
            base_images [map_x][map_y] = water_images [variation_4];
        }
        else if (_tile_type == Constants.TILE_TYPE_LAND) // explored, but unowned
        {
            if (_hit_points == 1)
            {
                // An unowned tile with hit_points 1 gets ground tinted by (255,204,128); any other
                // unowned tile gets one of the eight tree images.
                base_images [map_x][map_y] = GetGroundColorImage (variation_4, false, 255, 204, 128); // peach color
            }
            else
            {
                base_images [map_x][map_y] = trees_images [variation_8];
            }
        }
        else // explored and owned
        {
            // Tiles of other nations get the striped tint and the player's own tiles the plain
            // tint. The packed colour is split into channels, so 0x3366CC gives 51, 102 and 204.
            base_images [map_x][map_y] = GetGroundColorImage (variation_4, _tile_type != GarroTor.nationID,
                                                              (_nation_color & 0x00FF0000) >> 16,
                                                              (_nation_color & 0x0000FF00) >> 8,
                                                              _nation_color & 0x000000FF);
        }

        // Mountains pick one of four variants by position; other non-empty names are looked up in
        // the table, and an empty name clears the tile's object.
        if (_icon_name.equals ("mountains"))
        {
            object_images [map_x][map_y] = mountain_objects [variation_4];
        }
        else if (!_icon_name.equals (""))
        {
            object_images [map_x][map_y] = (ObjectInfo) object_images_table.get (_icon_name);
        }
        else
        {
            object_images [map_x][map_y] = null;
        }
    }

    /**
     * Only the count is reset; old records stay in the array until AddNationName overwrites them.
     */
    public void ClearNationNames ()
    {
        num_nation_names = 0;
    }
    
    /**
     * Appends a label record; once 50 are held, further calls do nothing.
     */
    public void AddNationName (String _name, int _color, int _tile_x, int _tile_y, boolean _online)
    {
        if (num_nation_names >= Constants.MAX_NUM_VIEW_NATION_NAMES) return;

        nation_names [num_nation_names] = new NationNameRecord (_name, _color, _tile_x, _tile_y, _online);

        ++num_nation_names;
    }

    /**
     * Zoom mode draws only the quadrant images. Otherwise, while updating, it draws just the
     * background; once updating is off, it draws the full tile layers. The process overlay is
     * applied last in every case except the early return.
     */
    public void paintComponent (Graphics _g)
    {
        Graphics2D _g2D = (Graphics2D) _g;

        if (!zoom_mode)
        {
            if (updating)
            {
                _g.setColor (default_color);
                _g.fillRect (0, 0, getWidth (), getHeight ());
                return;
            }
            else
            {
                int x, y, var;

                // Process mode draws from the snapshots taken by BeginProcess. Objects, hit points
                // and variations are still read from the live arrays.
                int [][] cur_border_flags = process_mode ? border_flags_process : border_flags;
                int [][] cur_tile_type = process_mode ? tile_type_process : tile_type;
                BufferedImage [][] cur_base_images = process_mode ? base_images_process : base_images;

                // Determine which tiles to draw

                Rectangle clip_bounds = _g.getClipBounds ();

                // The clip is converted to a tile range with one tile of margin on each side,
                // clamped to 0..19 and 0..14. Example: clip x=45 and width 30 give x0 = 2-1 = 1
                // and x1 = 75/20+1 = 4.
                int x0 = Math.max ((int) (clip_bounds.getX () / Constants.TILE_WIDTH) - 1, 0);
                int x1 = Math.min ((int)((clip_bounds.getX () + clip_bounds.getWidth ()) / Constants.TILE_WIDTH) + 1, 19);
                int y0 = Math.max ((int) (clip_bounds.getY () / Constants.TILE_WIDTH) - 1, 0);
                int y1 = Math.min ((int)((clip_bounds.getY () + clip_bounds.getHeight ()) / Constants.TILE_WIDTH) + 1, 14);

                // Base tiles

                _g2D.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
                                       RenderingHints.VALUE_ANTIALIAS_ON);

                // The base layer covers rows y0..y1 and columns 0..x1.
                for (y = y0; y <= y1; ++y)
                {
                    for (x = 0; x <= x1; ++x)
                    {
                        if (cur_base_images [x][y] != null)
                        {
                            _g.drawImage (cur_base_images [x][y],
                                          x * Constants.TILE_WIDTH,
                                          y * Constants.TILE_WIDTH,
                                          null);
                        }
                    }
                }

                // Borders use a 4-pixel stroke, so each line spreads 2 pixels into both
                // neighbouring tiles.
                _g2D.setStroke (new BasicStroke (4.0f));

                // Drawing nation borders

                _g2D.setColor (new Color (85, 85, 85));

                for (y = 0; y <= y1; ++y)
                {
                    for (x = 0; x <= x1; ++x)
                    {
                        if (cur_border_flags [x][y] != 0)
                        {
                            var = variations [x][y];

                            // A tile draws only its own north and east edges; its south and west
                            // edges come from the tiles below and to the left.
                            if ((cur_border_flags [x][y] & Constants.BF_N) != 0)
                            {
                                // GeneralPath.transform changes the shared path in place. It is
                                // moved to the tile, drawn, and moved back with the inverse, so
                                // the next tile starts from tile-local coordinates again.
                                borders_north [var].transform (border_transforms [x][y]);
                                _g2D.draw (borders_north [var]);
                                borders_north [var].transform (border_inverse_transforms [x][y]);
                            }

                            if ((cur_border_flags [x][y] & Constants.BF_E) != 0)
                            {
                                borders_east [var].transform (border_transforms [x][y]);
                                _g2D.draw (borders_east [var]);
                                borders_east [var].transform (border_inverse_transforms [x][y]);
                            }
                        }
                    }
                }

                // Mountains and Objects
                
                for (y = 0; y <= y1; ++y)
                {
                    // Objects and forts are drawn after all borders, so they overlap border lines.
                    for (x = 0; x <= x1; ++x)
                    {
                        if (object_images [x][y] != null) object_images [x][y].Draw (_g2D, x, y);

                        // Forts are drawn only on owned tiles with more than 1 hit point.
                        if (cur_tile_type [x][y] > 0 && hit_points [x][y] > 1)
                        {
                            // The tower height scales with hit points: 50 gives 0.5, times 12 = 6
                            // pixels.
                            float fort_height = hit_points [x][y] / 100.0f;
                            int tower_pixel_height = (int) (fort_height * 12.0f);

                            // Guard against drawing anything at zero percent
                            
                            if (hit_points [x][y] > 1)
                            {
                                // The clip exposes only the bottom tower_pixel_height+2 pixels of
                                // the tile, so the tower image appears to rise with the hit
                                // points; with 6 pixels that is rows (y+1)*20-8 to (y+1)*20. The
                                // small variants are used when the tile also shows an object.
                                Shape prev_clip = _g.getClip ();
                                _g.setClip (x * Constants.TILE_WIDTH,
                                            (y + 1) * Constants.TILE_WIDTH - (tower_pixel_height + 2),
                                            20,
                                            tower_pixel_height + 2);

                                (object_images [x][y] == null ? fort_tower : fort_tower_small).Draw (_g2D, x, y);

                                // The earlier clip is put back, and the turret below is then
                                // drawn shifted up by the tower height so it sits on top of the
                                // tower.
                                _g.setClip (prev_clip);
                            }

                            (object_images [x][y] == null ? fort_turret : fort_turret_small).Draw (_g2D, x, y,
                                                                                                   0, 0 - tower_pixel_height);
                        }
                    }
                }

                // The mask's top-left corner is placed 10 pixels above and left of the process
                // tile's corner.
                if (process_mode)
                {
                    _g.drawImage (process_mask,
                                  process_x * Constants.TILE_WIDTH - 10,
                                  process_y * Constants.TILE_WIDTH - 10,
                                  null);
                }
                
                if (bbox_visible)
                {
                    _g.setColor (bbox_color);
                    // The width and height are one pixel more than the span between the stored
                    // corners. For tiles 2..5 that is 40..119, giving a width of 80.
                    _g.drawRect (bbox_disp_x0,
                                 bbox_disp_y0,
                                 bbox_disp_x1 - bbox_disp_x0 + 1,
                                 bbox_disp_y1 - bbox_disp_y0 + 1);
                }

                // The colored flags with nation names at the tile nearest to each empire center

                _g2D.setFont (nation_label_font);

                FontRenderContext frc = _g2D.getFontRenderContext ();
                // The starting transform is saved so that each label's translations and rotation
                // are undone before the next label.
                AffineTransform starting_transform = _g2D.getTransform ();

                for (int i = 0; i < num_nation_names; ++i)
                {
                    // Pixel center of the label tile: tile (4,3) gives (90,70).
                    int tile_center_x = nation_names [i].tile_x * Constants.TILE_WIDTH + 10;
                    int tile_center_y = nation_names [i].tile_y * Constants.TILE_WIDTH + 10;

                    BufferedImage flag_image = GetFlagColorImage (nation_names [i].color.getRed (),
                                                                  nation_names [i].color.getGreen (),
                                                                  nation_names [i].color.getBlue ());

                    // The flag's top-left is at the tile center raised 15 pixels; the online badge
                    // is drawn over it, offset by (6,3).
                    _g.drawImage (flag_image, tile_center_x, tile_center_y - 15, null);

                    if (nation_names [i].online)
                    {
                        _g.drawImage (flag_online_image,
                                      tile_center_x + 0 + 6, tile_center_y - 15 + 3,
                                      null);
                    }
                    
                    // The measured text width is used to centre the label and to set the pivot of
                    // its rotation.
                    double str_width = nation_label_font.getStringBounds (nation_names [i].name, frc).getWidth ();
	            
                    int text_center_x = tile_center_x - 3;
                    int text_center_y = tile_center_y + 8;

                    // The label is shifted left by half its width and moved to 3 pixels left of
                    // and 8 below the tile center. It is then rotated by PI/8 (22.5 degrees) about
                    // its midpoint, so it tilts down to the right.
                    _g2D.translate (-str_width / 2.0, 0.0);

                    _g2D.translate (text_center_x, text_center_y);
                    _g2D.rotate (Math.PI / 8, str_width / 2.0, 0.0);
	    
                    _g2D.setColor (nation_label_outline_color);
                    // The outline is drawn four times at diagonal offsets: (-1,-1), (1,-1), (1,1),
                    // (-1,1).
                    _g2D.translate (-1, -1);
                    _g2D.drawString (nation_names [i].name, 0, 0);
                    _g2D.translate (2, 0);
                    _g2D.drawString (nation_names [i].name, 0, 0);
                    _g2D.translate (0, 2);
                    _g2D.drawString (nation_names [i].name, 0, 0);
                    _g2D.translate (-2, 0);
                    _g2D.drawString (nation_names [i].name, 0, 0);
	    
                    // The last translate brings the pen back to (0,0), and the nation colour is
                    // drawn over the outline.
                    _g2D.setColor (nation_names [i].color);
                    _g2D.translate (1, -1);
                    _g2D.drawString (nation_names [i].name, 0, 0);

                    _g2D.setTransform (starting_transform);
                }
                
                // Mouse position text

                _g2D.setColor (Color.WHITE);
                // Position text sits near the bottom edge of the 300-pixel-high grid.
                _g2D.setFont (status_font);
                _g2D.drawString (position_text, 20, 294);
            }
        }
        else // Zoom mode
        {
            // cnt counts how many of the four quadrant images have arrived; each is drawn 400 or
            // 300 pixels from the others.
            int cnt = 0;

            _g.setColor (default_color);
            _g.fillRect (0, 0, getWidth (), getHeight ());

            if (sub_images [0] != null)
            {
                _g.drawImage (sub_images [0], sub_image_pos_x, sub_image_pos_y, null);
                ++cnt;
            }

            if (sub_images [1] != null)
            {
                _g.drawImage (sub_images [1], sub_image_pos_x + Constants.ZOOM_IMAGE_WIDTH, sub_image_pos_y, null);
                ++cnt;
            }

            if (sub_images [2] != null)
            {
                _g.drawImage (sub_images [2], sub_image_pos_x, sub_image_pos_y + Constants.ZOOM_IMAGE_HEIGHT, null);
                ++cnt;
            }

            if (sub_images [3] != null)
            {
                _g.drawImage (sub_images [3], sub_image_pos_x + Constants.ZOOM_IMAGE_WIDTH, sub_image_pos_y + Constants.ZOOM_IMAGE_HEIGHT, null);
                ++cnt;
            }

            _g2D.setColor (Color.WHITE);
            _g2D.setFont (status_font);

            // No images gives "Generating map" and one to three gives "Downloading map"; with all
            // four present, no status text is drawn.
            if (cnt == 0)
            {
                _g2D.drawString ("Generating map", 20, 294);
            }
            else if (cnt < 4)
            {
                _g2D.drawString ("Downloading map", 20, 294);
            }
        }

        // The translucent grey wash over everything shows that input is blocked while process_mode
        // is set.
        if (process_mode)
        {
            _g.setColor (process_overlay_color);
            _g.fillRect (0, 0, getWidth (), getHeight ());
        }
    }

    /**
     * Returns a 20x20 copy of ground variant _variation with each channel scaled by the nation
     * colour, cached per variant and per striped flag. Each distinct colour is built only once,
     * and later calls return the same image object.
     */
    public static BufferedImage GetGroundColorImage (int _variation, boolean _striped, int _r, int _g, int _b)
    {
        // The colour is packed into one int key: (255,204,128) gives 255*65536 + 204*256 + 128 =
        // 16764032.
        int x, y, clr, index = _r * 65536 + _g * 256 + _b, r, g, b;

        BufferedImage result;

        Hashtable table = _striped ? ground_colors_striped [_variation] : ground_colors [_variation];

        result = (BufferedImage) table.get (new Integer (index));

        if (result == null)
        {
            // Drawing the ground art into a fresh image keeps the shared ground_images unmodified
            // by the per-pixel edits below.
            result = new BufferedImage (Constants.TILE_WIDTH, Constants.TILE_WIDTH, ground_images [_variation].getType ());

            result.createGraphics ().drawImage (ground_images [_variation], 0, 0, null);

            if (_striped)
            {
                boolean light = false;

                int step = 2;

                // Light and dark shades move the colour 10 percent toward white or toward black.
                // For a channel of 100: light = 255-155*0.9 = 115 and dark = 90.
                int l_r = (int)(255.0f - (255 - _r) * 0.90f);
                int l_g = (int)(255.0f - (255 - _g) * 0.90f);
                int l_b = (int)(255.0f - (255 - _b) * 0.90f);

                int d_r = (int)(_r * 0.90f);
                int d_g = (int)(_g * 0.90f);
                int d_b = (int)(_b * 0.90f);

                for (y = 0; y < Constants.TILE_WIDTH; ++y)
                {
                    for (x = 0; x < Constants.TILE_WIDTH; ++x)
                    {
                        clr = result.getRGB (x, y);

                        r = (clr & 0x00FF0000) >> 16;
                        g = (clr & 0x0000FF00) >> 8;
                        b = (clr & 0x000000FF);

                        // step starts at 2, so in row 0 the first flip to light is at x=3, and
                        // after that every 5 pixels (8, 13, 18).
                        if (step == 5)
                        {
                            light = !light;
                            step = 0;
                        }

                        if (light)
                        {
                            r = r * l_r / 255;
                            g = g * l_g / 255;
                            b = b * l_b / 255;
                        }
                        else
                        {
                            r = r * d_r / 255;
                            g = g * d_g / 255;
                            b = b * d_b / 255;
                        }

                        clr = (r << 16) | (g << 8) | b;

                        result.setRGB (x, y, clr);

                        ++step;
                    }

                    // Backing step up by one at the end of each row delays the flips by one pixel
                    // per row (x=4 in row 1), which makes the bands run diagonally.
                    --step;
                }
            }
            else
            {
                for (y = 0; y < Constants.TILE_WIDTH; ++y)
                {
                    for (x = 0; x < Constants.TILE_WIDTH; ++x)
                    {
                        clr = result.getRGB (x, y);

                        r = (clr & 0x00FF0000) >> 16;
                        g = (clr & 0x0000FF00) >> 8;
                        b = (clr & 0x000000FF);

                        // Each channel is multiplied by the tint out of 255: a ground red of 200
                        // with a tint of 128 becomes 100, and a tint of 255 leaves it unchanged.
                        r = r * _r / 255;
                        g = g * _g / 255;
                        b = b * _b / 255;

                        clr = (r << 16) | (g << 8) | b;

                        result.setRGB (x, y, clr);
                    }
                }
            }

            // The result is stored under the same packed key in the same table that was checked
            // above.
            table.put (new Integer (index), result);
        }

        return result;
    }

    // Returns the flag image tinted with a particular nation's color
    public static BufferedImage GetFlagColorImage (int _r, int _g, int _b)
    {
        // Same packing and caching scheme as GetGroundColorImage, but there is one table for all
        // flags, and the alpha channel is kept so the flag's transparency survives.
        int x, y, clr, a, r, g, b, h, w, index = _r * 65536 + _g * 256 + _b;

        BufferedImage result;

        result = (BufferedImage) flag_colors.get (new Integer (index));

        if (result == null)
        {
            // A fresh copy of the flag file is loaded on each cache miss, and the pixel loop below
            // tints that copy.
            result = Constants.LoadImage ("images/map/flag.png");

            w = result.getWidth ();
            h = result.getHeight ();

            for (y = 0; y < h; ++y)
            {
                for (x = 0; x < w; ++x)
                {
                    clr = result.getRGB (x, y);

                    // For alpha 128 or more, >> 24 sign-extends a into a negative value. a << 24
                    // below drops those extra bits, so the original alpha is restored.
                    a = (clr & 0xFF000000) >> 24;
                    r = (clr & 0x00FF0000) >> 16;
                    g = (clr & 0x0000FF00) >> 8;
                    b = (clr & 0x000000FF);

                    r = r * _r / 255;
                    g = g * _g / 255;
                    b = b * _b / 255;

                    clr = (a << 24) | (r << 16) | (g << 8) | b;

                    result.setRGB (x, y, clr);
                }
            }

            flag_colors.put (new Integer (index), result);
        }

        return result;
    }

    /**
     * Builds an open polyline through six points in tile-local pixel coordinates; it is stroked,
     * not filled.
     */
    public GeneralPath CreateBorderPath (float _x0, float _y0, float _x1, float _y1, float _x2, float _y2, float _x3, float _y3, float _x4, float _y4, float _x5, float _y5)
    {
        GeneralPath result = new GeneralPath ();

        result.moveTo (_x0, _y0);
        result.lineTo (_x1, _y1);
        result.lineTo (_x2, _y2);
        result.lineTo (_x3, _y3);
        result.lineTo (_x4, _y4);
        result.lineTo (_x5, _y5);

        return result;
    }

    /**
     * Refreshes the drag box while GarroTor waits for a mouse release, and the cursor and tooltip
     * while the mouse is over the map.
     */
    public void Update ()
    {
        if (GarroTor.awaiting_map_release)
        {
            UpdateBBox ();
        }

        if (mouse_over_map)
        {
            UpdateMousePointer ();
        }
    }
    
    /**
     * Moves the moving corner of the drag box to the tile under the mouse, clamped to the grid. It
     * rebuilds the pixel rectangle spanning both corners in either direction and repaints only
     * when that rectangle changed.
     */
    public void UpdateBBox ()
    {
        bbox_x1 = (int)Math.min (19.0,
                                           Math.max (0.0, Math.floor (GarroTor.xmouse / Constants.TILE_WIDTH)));
        bbox_y1 = (int)Math.min (14.0,
                                           Math.max (0.0, Math.floor (GarroTor.ymouse / Constants.TILE_WIDTH)));

        // The smaller tile index sets the top-left edge and the larger index plus one, times 20,
        // minus 1, sets the bottom-right. Corners at 5 and 2 give 40..119.
        int disp_x0 = (bbox_x0 < bbox_x1 ? bbox_x0 : bbox_x1) * Constants.TILE_WIDTH;
        int disp_y0 = (bbox_y0 < bbox_y1 ? bbox_y0 : bbox_y1) * Constants.TILE_WIDTH;

        int disp_x1 = (1 + (bbox_x0 > bbox_x1 ? bbox_x0 : bbox_x1)) * Constants.TILE_WIDTH - 1;
        int disp_y1 = (1 + (bbox_y0 > bbox_y1 ? bbox_y0 : bbox_y1)) * Constants.TILE_WIDTH - 1;

        // Comparing against the stored rectangle means repeated calls with the mouse on the same
        // tile cause no repaint.
        if (disp_x0 != bbox_disp_x0 ||
            disp_x1 != bbox_disp_x1 ||
            disp_y0 != bbox_disp_y0 ||
            disp_y1 != bbox_disp_y1)
        {
            bbox_disp_x0 = disp_x0;
            bbox_disp_x1 = disp_x1;
            bbox_disp_y0 = disp_y0;
            bbox_disp_y1 = disp_y1;

            repaint ();
        }
    }
    
    /**
     * Picks the cursor for the current GarroTor.action and the tile under the mouse, using a grey
     * variant when the action cannot apply to that tile. It also rebuilds the tooltip text for
     * tiles owned by a nation; on other tiles the previous text stays.
     */
    public void UpdateMousePointer ()
    {
        Cursor new_cursor = Constants.cursor_default;

        // The mouse position is divided by 20 and clamped to 0..19 and 0..14, so a pointer outside
        // the grid maps to the nearest edge tile.
        int tilex = (int)Math.min (19.0,
                                             Math.max (0.0, Math.floor (GarroTor.xmouse / Constants.TILE_WIDTH)));
        int tiley = (int)Math.min (14.0,
                                             Math.max (0.0, Math.floor (GarroTor.ymouse / Constants.TILE_WIDTH)));

        int cur_tile_type = tile_type [tilex][tiley];

        switch (GarroTor.action)
        {
        case Constants.ACTION_ATTACK:

            // Attack is allowed on any explored tile, unowned (-1) or owned, that does not belong
            // to the player's nation.
            if (cur_tile_type >= Constants.TILE_TYPE_LAND && cur_tile_type != GarroTor.nationID)
            {
                new_cursor = Constants.cursor_attack;
            }
            else
            {
                new_cursor = Constants.cursor_attack_grey;
            }

            break;

        case Constants.ACTION_FORTIFY:

            if (cur_tile_type == GarroTor.nationID)
            {
                new_cursor = Constants.cursor_fortify;
            }
            else
            {
                new_cursor = Constants.cursor_fortify_grey;
            }

            break;

        case Constants.ACTION_EVACUATE:

            if (cur_tile_type == GarroTor.nationID)
            {
                new_cursor = Constants.cursor_evacuate;
            }
            else
            {
                new_cursor = Constants.cursor_evacuate_grey;
            }

            break;

        case Constants.ACTION_NATION_INFO:

            new_cursor = Constants.cursor_info;

            break;

        case Constants.ACTION_ZOOM_IN:

            new_cursor = Constants.cursor_zoom_in;

            break;

        case Constants.ACTION_ZOOM_OUT:

            new_cursor = Constants.cursor_zoom_out;

            break;
                                
        case Constants.ACTION_CENTER_VIEW:

            new_cursor = Constants.cursor_center;

            break;

        case Constants.ACTION_REQUEST_ALLIANCE:

            // Alliance needs a tile owned by some other nation, which rules out unowned and
            // unexplored tiles.
            if (cur_tile_type > 0 && cur_tile_type != GarroTor.nationID)
            {
                new_cursor = Constants.cursor_alliance;
            }
            else
            {
                new_cursor = Constants.cursor_alliance_grey;
            }

            break;

        case Constants.ACTION_ADMIN_SET_BLOCK:

            new_cursor = Constants.cursor_default;

            break;

        default: break;
        }

        // setCursor is called only when the chosen cursor differs from the current one.
        if (new_cursor != getCursor ())
        {
            setCursor (new_cursor);
        }

        // The nation ID is mapped to an index and then to a name. Only tiles with a positive type
        // reach this lookup.
        if (cur_tile_type > 0)
        {
            int nation_index = ((Integer)GarroTor.nation_ID_to_index_table.get (new Integer (cur_tile_type))).intValue ();
            String nation_name = GarroTor.nation_name_table [nation_index];
            int hp = hit_points [tilex][tiley];

            // Hit points minus one gives the fort count: 3 shows "Name (2 forts)", 2 shows "Name
            // (1 fort)", and 1 shows the name alone.
            tooltip_text = nation_name + (hp > 1 ? (" (" + (hp - 1) + (hp - 1 == 1 ? " fort)" : " forts)")) : "");
        }
    }
    
    /**
     * Swing's tooltip manager calls this and gets the last text built by UpdateMousePointer,
     * whatever point the event carries.
     */
    public String getToolTipText (MouseEvent event)
    {
        return tooltip_text;
    }
    
    /**
     * Freezes the displayed types, borders and base images by copying them, so later UpdateTile
     * calls change only the live arrays while painting shows the copies. It also hides the drag
     * box, cancels a pending release, and marks tile (_process_x, _process_y) for the mask.
     */
    public void BeginProcess (int _process_x,
                              int _process_y)
    {
        process_mode = true;

        process_x = _process_x;
        process_y = _process_y;

        bbox_visible = false;
        GarroTor.awaiting_map_release = false;
        
        int x, y;

        // Base images are copied by reference; this is enough because UpdateTile replaces array
        // entries rather than drawing into the images.
        for (y = 0; y < Constants.MAP_DISPLAY_HEIGHT; ++y)
        {
            for (x = 0; x < Constants.MAP_DISPLAY_WIDTH; ++x)
            {
                tile_type_process [x][y] = tile_type [x][y];
                border_flags_process [x][y] = border_flags [x][y];
                base_images_process [x][y] = base_images [x][y];
            }
        }

        repaint ();
    }

    /**
     * Painting returns to the live arrays, which may have changed while the snapshot was shown.
     */
    public void EndProcess ()
    {
        process_mode = false;
        repaint ();
    }

    /**
     * Clears the four quadrant slots, so painting shows "Generating map" until the workers fill
     * them, and asks each worker for its file. The position is the top-left pixel of the
     * upper-left quadrant.
     */
    public void EnterZoomMode (int _sub_image_pos_x, int _sub_image_pos_y,
                               String _sub_image_ul_filename, String _sub_image_ur_filename,
                               String _sub_image_ll_filename, String _sub_image_lr_filename)
    {
        sub_image_pos_x = _sub_image_pos_x;
        sub_image_pos_y = _sub_image_pos_y;

        sub_images [0] = null;
        sub_images [1] = null;
        sub_images [2] = null;
        sub_images [3] = null;

        zoom_threads [0].GetZoomImage (_sub_image_ul_filename);
        zoom_threads [1].GetZoomImage (_sub_image_ur_filename);
        zoom_threads [2].GetZoomImage (_sub_image_ll_filename);
        zoom_threads [3].GetZoomImage (_sub_image_lr_filename);

        // zoom_mode is set after the requests are sent, and the repaint shows the empty quadrant
        // state.
        zoom_mode = true;

        repaint ();
    }

    /**
     * Only clears the flag; the next repaint triggered by any caller draws the tile grid again.
     */
    public void ExitZoomMode ()
    {
        zoom_mode = false;
    }

    public void SetPositionText (String _position_text)
    {
        position_text = _position_text;
    }

    public void mouseClicked (MouseEvent e) {}
    
    public void mouseEntered (MouseEvent e)
    {
        mouse_over_map = true;
    }
    
    public void mouseExited (MouseEvent e)
    {
        mouse_over_map = false;
    }
    
    /**
     * The pixel is converted to a tile using the block size for the current zoom level, and the
     * click is forwarded to GarroTor. Presses are ignored while process mode blocks input.
     */
    public void mousePressed (MouseEvent e)
    {
        if (process_mode) return;

        int map_x = (int)Math.floor (e.getX () / GarroTor.zoom_block_size [GarroTor.zoom_level]);
        int map_y = (int)Math.floor (e.getY () / GarroTor.zoom_block_size [GarroTor.zoom_level]);

        // Any repeating action is reset first, so the click starts fresh.
        GarroTor.ResetRepeating ();
        GarroTor.MapClick (map_x, map_y);
    }

    /**
     * A release inside the component ends a pending drag at the release tile. A release outside
     * cancels the drag and hides the box.
     */
    public void mouseReleased (MouseEvent e)
    {
        if (process_mode) return;

        // getX/getY are relative to this component, and a drag that leaves it reports coordinates
        // outside 0..width-1 or 0..height-1.
        boolean released_inside = e.getX () >= 0 && e.getX () < getWidth () && e.getY () >= 0 && e.getY () < getHeight ();

        if (released_inside)
        {
            if (GarroTor.awaiting_map_release)
            {
                int map_x = (int)Math.floor (e.getX () / GarroTor.zoom_block_size [GarroTor.zoom_level]);
                int map_y = (int)Math.floor (e.getY () / GarroTor.zoom_block_size [GarroTor.zoom_level]);

                GarroTor.MapRelease (map_x, map_y);
            }
        }
        else
        {
            // Clearing awaiting_map_release also stops Update from moving the box.
            bbox_visible = false;
            GarroTor.awaiting_map_release = false;

            // Make sure the bbox does not remain visible
            repaint ();
        }
    }
}
