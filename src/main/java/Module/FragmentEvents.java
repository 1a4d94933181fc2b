package Module;

/** A cached page told when MainActivity shows it again or leaves it. */
public interface FragmentEvents {
    void onResumeFragment();

    void onLeaveFragment();
}
