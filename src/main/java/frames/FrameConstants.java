package frames;

/**
 * Names shared by the frame and sticker pickers.
 */
public class FrameConstants {

    public static String folder = "frames";
}
