package LeftMenu;

import java.util.ArrayList;
import java.util.List;

/** An item of the left menu: its page id, text, icons, selection and child items. */
public class MenuItemCollection {
    private final String id;
    private String text = "";
    private int imageRes;
    private int imageTitleFragment;
    private boolean selected;
    private final List<Object> children = new ArrayList<>();

    public MenuItemCollection(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageTitleFragment(int imageTitleFragment) {
        this.imageTitleFragment = imageTitleFragment;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    /** A group stays open while one of its children is the selected page. */
    public boolean isExpanded() {
        for (Object child : children) {
            if (((MenuItemCollection) child).getSelected())
                return true;
        }
        return false;
    }

    public List<Object> getChildren() {
        return children;
    }
}
