// Stand-in for the Flutter engine's spell-check handler (its plug-in checks the text with the
// platform spell checker and answers the result later).
package spellcheck;

import channel.MethodResult;

public interface SpellCheckMethodHandler {
    void initiateSpellCheck(String locale, String text, MethodResult result);
}
