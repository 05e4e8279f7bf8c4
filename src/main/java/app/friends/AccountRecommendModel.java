package app.friends;

/**
 * Model of the recommended-accounts host screen; its pages load their own lists.
 */
public interface AccountRecommendModel extends FriendsModel2 {
}
