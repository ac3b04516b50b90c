/*
 * Names the two icon kinds an Icon can carry.
 */
package com.torverel.gq.widget.like;

public enum IconType {
    Heart, Star
}
