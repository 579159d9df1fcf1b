/*
 * An immutable width and height pair that also gives the aspect ratio and whether the size is
 * square.
 */
package graphics.size;

public class ImageSize {
    public static final ImageSize IMG_SRC = new ImageSize(-1, -1);
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRatio() {
        // Float division, so a zero height gives infinity or NaN rather than throwing.
        return (float)width / (float)height;
    }

    public boolean isSquare() {
        return width == height;
    }
}
