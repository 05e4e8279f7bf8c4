package app.hero;

/**
 * Model contract of the equipment screen; the same contract as WallpaperModel under the name its callers use.
 */
public interface WallpaperModel2 extends WallpaperModel {
}
