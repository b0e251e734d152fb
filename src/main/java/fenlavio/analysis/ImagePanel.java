/*
 * Shows a TIFF image read from an Oracle database in a Swing layered pane, with HotSpot child
 * components placed over it. The constructor queries spot coordinates and adds one HotSpot per
 * used row. For an expression image, the experiment is parsed from the file name. For a gel, every
 * stored 2D-gel spot is read. loadImage(String, boolean) then reads the image through a BFILE
 * locator and decodes it with JAI. It stores a plain and an inverted copy for expression images,
 * or a half-size copy for gels. paintComponent draws whichever buffer is current, and invert swaps
 * between the stored copies.
 */
package fenlavio.analysis;

import com.sun.media.jai.codec.SeekableStream;
import com.sun.media.jai.codec.TIFFDecodeParam;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.renderable.ParameterBlock;
import java.io.InputStream;
import java.sql.ResultSet;

import javax.media.jai.Interpolation;
import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;
import javax.swing.JLayeredPane;

public class ImagePanel extends JLayeredPane{

    String queryString = "";
    SeekableStream tiffStream = null;
    String tifFileName;
    /**
     * Buffer that paintComponent draws; null until an image is loaded.
     */
    BufferedImage buffIm;
    /**
     * Un-inverted expression image, kept so invert can switch back to it.
     */
    BufferedImage buffIm1;
    /**
     * Inverted expression image; only the non-gel load fills it.
     */
    BufferedImage buffIm2 = null;
    /**
     * Decoded source image; loadImage(String) reads its size, so loadImage(String, boolean) must
     * have set it first.
     */
    RenderedOp rop;
    ParameterBlock pb;
    // calls methods to connect to DB
    AccessOraSchema accessOraSchema = new AccessOraSchema("SABIONEW");
    SQLTableModel sqlTableModel;
    HotSpot hotSpot;
    Analysis_F mainframe;
    String outputString = "";

    String querya = "";
    String queryb = "";
    String queryc = "";
    String individOrganism;
    String concatindividOrganism;
    String experimentID;
    int plate = 0;
    String spotColumn = "";
    int spotRow = 0;
    int spotPatternX = 0;
    int spotPatternY = 0;

    //for imaging
    boolean inverted = false;
    int spotPosX = 0;
    int spotPosY = 0;
    boolean isGel;
    Graphics g;
    int zaehler = 0;


    public ImagePanel(Analysis_F mainframe, String tifFileName, boolean isGel) {
        this.mainframe = mainframe;
        this.tifFileName = tifFileName;
        this.isGel = isGel;
        if (!isGel) {
            try {
                querya = "SELECT  SpotPosX, SpotPosY " +
                        "FROM labuser.ExpressionAnalysisSpot " +
                        "WHERE ";

                if (!isGel) {
                    // For a name starting "2104", the organism is "21". The third character is
                    // "0", so the experiment ID is the single character "4" and the organism
                    // filter becomes "MP21". A name with fewer than four characters throws here,
                    // and the catch below only prints it.
                    individOrganism = tifFileName.substring(0, 2);
                    if (tifFileName.substring(2, 3).equalsIgnoreCase("0")) {
                        experimentID = tifFileName.substring(3, 4);
                    } else {
                        experimentID = tifFileName.substring(2, 4);
                    }
                    concatindividOrganism = "MP" + individOrganism;
                    // quote doubles single quotes so the value stays inside its SQL string
                    // literal.
                    queryb = "IndividOrganism LIKE '" + quote(concatindividOrganism) + "'";
                    queryc = "and ExperimentID LIKE '" + quote(experimentID) + "'";
                } else {
                    queryb = "IndividOrganism LIKE 'MP381'";
                    queryc = "and ExperimentID LIKE '1'";
                }


                queryString = querya + queryb + queryc;
                ResultSet rs = accessOraSchema.QueryDatabase(queryString);
                while (rs.next()) {
                    int posX = rs.getInt(1);
                    int posY = rs.getInt(2);
                    // Each result row adds one child component at the stored position; the local
                    // variable shadows the field of the same name.
                    HotSpot hotSpot = new HotSpot(mainframe, posX, posY, individOrganism);
                    add(hotSpot);
                }
                rs.close();


            } catch (Exception ex) {
                // Any failure, including a database error, is only printed, and the panel keeps
                // the spots added before it.
                System.err.println("Exception: " + ex.getMessage());
            }
        } else {
            int satzcount = 0;
            try {
                queryString = "SELECT MatchID, SpotPosX, SpotPosY FROM labuser.Electrophoresis2DSpot";
                ResultSet rs = accessOraSchema.QueryDatabase(queryString);
                while (rs.next()) {
                    satzcount++;
                    // only every second record is used; positions are halved to match the scaled gel image
                    if (satzcount % 2 == 0) {
                        int matchID = rs.getInt(1);
                        int posX = rs.getInt(2);
                        // Integer division, so a stored position of (301, 150) becomes (150, 75).
                        int posXsc = posX / 2;
                        int posY = rs.getInt(3);
                        int posYsc = posY / 2;
                        HotSpot hotSpot = new HotSpot(mainframe, matchID, posXsc, posYsc, true);
                        add(hotSpot);
                    }
                }

                rs.close();
            } catch (Exception ex) {

                System.err.println("Exception in 2D-gel: " + ex.getMessage());
            }
        }
    }


    /**
     * Builds the same organism and experiment filter as the constructor, but against the image
     * table. Here the parsing is outside the try block, so a short file name throws to the caller.
     * If several rows match, each overwrites the buffers and the last row is what gets shown.
     */
    public void loadImage(String tifFileName, boolean isGel) {
        this.tifFileName = tifFileName;
        querya = "Select IndividOrganism,OrganismID, ExperimentID,  AnalysisImage FROM labuser.ExpressionAnalysisImages WHERE ";


        if (!isGel) {
            individOrganism = tifFileName.substring(0, 2);
            if (tifFileName.substring(2, 3).equalsIgnoreCase("0")) {
                experimentID = tifFileName.substring(3, 4);
            } else {
                experimentID = tifFileName.substring(2, 4);
            }
            concatindividOrganism = "MP" + individOrganism;
            queryb = "IndividOrganism LIKE '" + quote(concatindividOrganism) + "'";
            queryc = "and ExperimentID LIKE '" + quote(experimentID) + "'";
        } else {
            queryb = "IndividOrganism LIKE 'MP381'";
            queryc = "and ExperimentID LIKE '1'";
        }
        queryString = querya + queryb + queryc;

        try {
            System.out.println(queryString);
            ResultSet rs = accessOraSchema.QueryDatabase(queryString);
            while (rs.next()) {
                //  Cast the ResultSet to OracleResultSet
                //to call getBFILE
                oracle.jdbc.driver.OracleResultSet or = (oracle.jdbc.driver.OracleResultSet) rs;
                // Column 4 is AnalysisImage, read as a BFILE locator to a file outside the table.
                oracle.sql.BFILE myBFILE = or.getBFILE(4);
                if (myBFILE.fileExists()!= true)
                {System.out.println("Bfile not exists");
                myBFILE.openFile();}
                
                // The file must be open before getBinaryStream can deliver its bytes.
                if (myBFILE.isFileOpen()==true)
                {System.out.println("myBFILE is open");}
                else 
                { myBFILE.openFile();}

                InputStream in = myBFILE.getBinaryStream();
                // true lets the wrapper cache the data so the TIFF decoder can seek backwards in a
                // stream that cannot.
                tiffStream = SeekableStream.wrapInputStream(in, true);
                pb = new ParameterBlock();
                pb.add(tiffStream);
                TIFFDecodeParam decodeParam = new TIFFDecodeParam();
                decodeParam.setDecodePaletteAsShorts(true);
                // JAI renders on demand, so pixels are pulled from tiffStream only when the
                // buffered images below are created.
                rop = JAI.create("TIFF", tiffStream);

                //bestimmt den Daten-Typ
                int dataType = rop.getSampleModel().getDataType();
                // Only a warning; the image is still processed whatever its sample type.
                if (dataType != DataBuffer.TYPE_BYTE) {
                    System.out.println("TIFF image is not type byte.");
                }
                if (!isGel) {
                    // Image invertieren:
                    RenderedOp rop1 = JAI.create("invert", rop);
                    // Both versions are built now, so invert can later switch between them without
                    // reading the database again.
                    buffIm2 = rop1.createInstance().getAsBufferedImage();
                    buffIm = rop.createInstance().getAsBufferedImage();
                    buffIm1 = buffIm;
                   
                    //Display:
                    setPreferredSize(new Dimension(rop.getWidth(), rop.getHeight()));  // wegen der scrollbars
                    this.revalidate();

                } else {

                    //image scalieren
                    // Erzeugt eine Interpolation-Klasse:
                    Interpolation interp =
                            Interpolation.getInstance(Interpolation.INTERP_BILINEAR);

                    // ParameterBlock fuer Skalierung
                    ParameterBlock params = new ParameterBlock();
                    params.addSource(rop); // src

                    //skalierung und Auswahl der Shift-Werte
                    params.add(0.5F); // x scale factor
                    params.add(0.5F); // y scale factor
                    params.add(0.0F); // x translate
                    params.add(0.0F); // y translate
                    params.add(interp); // interpolation method
                    // Halves both axes with bilinear interpolation, so a 2000x1600 gel becomes
                    // 1000x800. This matches the halved spot positions in the constructor.
                    RenderedOp rop2 = JAI.create("scale", params);
                    buffIm = rop2.createInstance().getAsBufferedImage();
                    setPreferredSize(new Dimension(rop2.getWidth(), rop2.getHeight()));  // wegen der scrollbars
                    this.revalidate();
                }
                
                // Closed only after the buffered images exist, because they are what read the
                // decoded data.
                tiffStream.close();
                myBFILE.closeFile();
            }

            rs.close();
        } catch (Exception exc) {
            System.err.println("Exception: " + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Only the value "invert", in any letter case, changes the image; any other value just resets
     * the size and repaints.
     */
    public void loadImage(String editing) {
        if (editing.equalsIgnoreCase("invert")) {
            invert();
        }

        // Uses the unscaled source size, which for a gel is twice the size of the drawn image.
        setPreferredSize(new Dimension(rop.getWidth(), rop.getHeight()));  // wegen der scrollbars
        this.repaint();

    }

    /**
     * Toggles on the flag, so the first call shows buffIm2 and the next restores buffIm1.
     */
    public void invert() {
        if (inverted) {
            buffIm = buffIm1;
            inverted = false;
        } else {
            buffIm = buffIm2;
            inverted = true;
        }
    }

    private static String quote(String value) {
        // For example, a'b becomes a''b, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Draws the current image at the top-left corner at its natural size. Swing paints child
     * components after this method, so the HotSpots appear over the image. Without an image, the
     * pane's default painting is used.
     */
    public void paintComponent(Graphics g) {
        if (buffIm != null) {
            g.drawImage(buffIm, 0, 0, this);


        } else {
            super.paintComponent(g);
        }

    }
}
