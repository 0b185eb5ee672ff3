// Stand-in for an interface of the shipped build under the name x0.g_2 that the plaza post's dialog
// action (app.plaza.GoogleTranslator) also implements; no code calls a member of it.
package x0;

public interface g_2 {
}
