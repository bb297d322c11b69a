package app.thumbnail.option;

/**
 * Size of a thumbnail and, for a video, the time of its frame in microseconds.
 */
public class ThumbLoadOption {
    private final int width;
    private final int height;
    private final long frame;

    public ThumbLoadOption(int width, int height, long frame) {
        this.width = width;
        this.height = height;
        this.frame = frame;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getFrame() {
        return frame;
    }
}
