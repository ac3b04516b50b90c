package app.core.common.bean;

/** The "last read up to here" row of a list. */
public class UpLookInfo {
}
