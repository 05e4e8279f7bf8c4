package app.hero;

/**
 * Model contract of the emblem screen; the same contract as HeroModel under the name its callers use.
 */
public interface HeroModel2 extends HeroModel {
}
