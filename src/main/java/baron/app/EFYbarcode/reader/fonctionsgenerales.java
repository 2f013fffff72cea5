// The app's general functions class (csv fields, keys, value cleaning).
package baron.app.EFYbarcode.reader;

import anywheresoftware.b4a.BA;
import java.text.Normalizer;
import java.util.regex.Pattern;

public class fonctionsgenerales {
public BA ba;
public String _initialize(BA _ba) {
ba = _ba;
return "";
}
// the n-th field (1-based) of a line cut at sep, "" when absent; fields are never quoted
public String _getpara(String _line,int _n,String _sep) {
// Pattern.quote makes the separator literal, so "|" or "." are not regex, and limit -1 keeps
// trailing empty fields: _getpara("a,b,,", 4, ",") is "" as a real field, and n of 0 or 5 also
// gives "".
String[] _f = _line.split(Pattern.quote(_sep),-1);
return (_n>=1 && _n<=_f.length) ? _f[_n-1] : "";
}
// key: accents folded, only A-Z a-z 0-9 kept, at most maxlen chars
public String _setnewkey(String _text,int _maxlen,boolean _upper) {
// NFD splits an accented letter into its base letter plus a combining mark, which the filter then
// drops, so "Café Noël" becomes "CafeNoel".
String _s = Normalizer.normalize(_text,Normalizer.Form.NFD).replaceAll("[^A-Za-z0-9]","");
// A negative maxlen is clamped to 0, which gives "".
if (_s.length()>_maxlen) _s = _s.substring(0,Math.max(0,_maxlen));
return _upper ? _s.toUpperCase() : _s;
}
// safe in SQL text ('' for ') and in a csv line (the separator , becomes a space)
public String _dbreplace(String _s) {
// Quotes are doubled before commas are replaced, so "O'Brien, J" becomes "O''Brien  J".
return _s.replace("'","''").replace(","," ");
}
// quotes, separators and line breaks become spaces
public String _cleanspecialcaracters(String _s) {
return _s.replaceAll("[\"',;\\r\\n\\t]"," ").trim();
}
// keeps letters, digits, spaces and common punctuation; drops odd characters
public String _removebizares(String _s) {
// \p{L} and \p{N} keep accented letters and digits of any script; the final "-" in the class is a
// literal hyphen.
return _s.replaceAll("[^\\p{L}\\p{N} .,;:!?'()/&%+-]","").trim();
}
// keeps the kinds whose flag is set: 1 a-z, 2 A-Z, 3 digits, 4 '-', 5 space, 6 ',', 7 any other char, 8 '.'
public String _onlytextandnumbers(String _s,boolean _lower,boolean _upper,boolean _digits,boolean _minus,boolean _space,boolean _comma,boolean _other,boolean _dot) {
StringBuilder _sb = new StringBuilder();
for (char _c : _s.toCharArray()) {
boolean _k;
// Only ASCII letters and digits match the first three tests; "é" or "ß" fall to the other flag.
if (_c>='a' && _c<='z') _k = _lower;
else if (_c>='A' && _c<='Z') _k = _upper;
else if (_c>='0' && _c<='9') _k = _digits;
else if (_c=='-') _k = _minus;
else if (_c==' ') _k = _space;
else if (_c==',') _k = _comma;
else if (_c=='.') _k = _dot;
else _k = _other;
if (_k) _sb.append(_c);
}
return _sb.toString();
}
// languages written in Latin word order ("Signature client")
public boolean _islatin(String _lang) {
// The code is compared case-insensitively, so "fr" is true and "EN" false.
return java.util.Arrays.asList("FR","SP","IT","PT").contains(_lang.toUpperCase());
}
}
