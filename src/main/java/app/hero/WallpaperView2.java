package app.hero;

/**
 * View contract of the gallery preview; the same contract as WallpaperView under the name its callers use.
 */
public interface WallpaperView2 extends WallpaperView {
}
