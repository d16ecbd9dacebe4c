// Stand-in for the Google Mobile Ads banner lifecycle (pause/resume/destroy).
package unnamed;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
