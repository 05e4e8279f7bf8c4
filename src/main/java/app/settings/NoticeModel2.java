package app.settings;

/**
 * The notice model under the name the match screens use; the members are in NoticeModel.
 */
public interface NoticeModel2 extends NoticeModel {
}
