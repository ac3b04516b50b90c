/*
 * Pairs two drawable resource ids, one for the on state and one for the off state, with the
 * IconType they belong to. The fields are public and are also exposed through getters and setters.
 */
package com.torverel.gq.widget.like;

import androidx.annotation.DrawableRes;

public class Icon {
  /**
   * Both are drawable resource ids, as the constructor and setters annotate.
   */
  public int onIconResourceId, offIconResourceId;
  public IconType iconType;

  public Icon(@DrawableRes int onIconResourceId, @DrawableRes int offIconResourceId, IconType
      iconType) {
    this.onIconResourceId = onIconResourceId;
    this.offIconResourceId = offIconResourceId;
    this.iconType = iconType;
  }

  public IconType getIconType() {
    return iconType;
  }

  public int getOffIconResourceId() {
    return offIconResourceId;
  }

  public int getOnIconResourceId() {
    return onIconResourceId;
  }


  public void setIconType(IconType iconType) {
    this.iconType = iconType;
  }

  public void setOffIconResourceId(@DrawableRes int offIconResourceId) {
    this.offIconResourceId = offIconResourceId;
  }

  public void setOnIconResourceId(@DrawableRes int onIconResourceId) {
    this.onIconResourceId = onIconResourceId;
  }
}
