package app.hero;

/**
 * View contract of the spell screen (SpellActivity); its presenter speaks to it as a RecordView.
 */
public interface q extends RecordView {
}
