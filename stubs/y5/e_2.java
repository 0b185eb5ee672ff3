// Plain stand-in for an interface of the shipped build that no served package holds and that the
// tree does not name (app.dispatch2.TaggedDelegate implements it for a comment composer): told of
// the panel below an input, under the shipped build's names.
package y5;

import ceui.pixiv.panel.PanelState;

/** Told what shows below an input, and when the input is put away. */
public interface e_2 {
    /** The keyboard or panel below the input changed to state. */
    void g(PanelState state);

    /** The input opened with state below it. */
    void o(PanelState state);

    /** Nothing further to release. */
    void s();

    /** The input is dismissed, with state below it. */
    void t(PanelState state);
}
