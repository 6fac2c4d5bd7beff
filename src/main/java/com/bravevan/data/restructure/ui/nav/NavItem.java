package com.bravevan.data.restructure.ui.nav;

import androidx.databinding.BaseObservable;

import com.bravevan.articles.BR;

/**
 * A drawer row. Java, so that Kotlin callers can use both selected = … and setSelected(…).
 * Property ids are the app's BR ids (selected = 6), as the row bindings use them.
 */
public abstract class NavItem extends BaseObservable {
    /**
     * id never changes after construction; title can, through setTitle.
     */
    private final String id;
    private String title;
    private boolean selected;

    protected NavItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This does not notify, so a new title shows only when the row binds again.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * This notifies even when the value is unchanged.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
