package app.settings;

/**
 * The follow model under the name the match screens use; the members are in FollowModel.
 */
public interface FollowModel2 extends FollowModel {
}
