package app.settings;

/**
 * The feedback model under the name the match screens use; the members are in FeedbackModel.
 */
public interface FeedbackModel2 extends FeedbackModel {
}
