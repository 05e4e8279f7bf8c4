package app.esports.contract;

/**
 * The rank model as the league rankings presenter names it; the members are in RankModel.
 */
public interface RankModel2 extends RankModel {
}
