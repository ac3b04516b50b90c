package app.core.common.bean;

/** A list row that is not an article. */
public class ArtListItem {
}
