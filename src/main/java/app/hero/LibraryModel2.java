package app.hero;

/**
 * Model contract of the library hub; the same contract as LibraryModel under the name its callers use.
 */
public interface LibraryModel2 extends LibraryModel {
}
