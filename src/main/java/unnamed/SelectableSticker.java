package unnamed;

/**
 * A sticker on the photo that can be put into and out of edit mode.
 */
public interface SelectableSticker {
    void setInEdit(boolean inEdit);

    default void setEditing(boolean editing) {
        setInEdit(editing);
    }
}
