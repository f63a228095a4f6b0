package imagecache;

/**
 * A drawable that counts how many views show it, so its bitmap can be recycled once none does
 * (RecyclingImageView flags each drawable it shows or drops).
 */
public interface RecyclableDrawable {
    void setIsDisplayed(boolean isDisplayed);
}
