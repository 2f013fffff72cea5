// Stand-in for the B4A runtime's preference screen: the settings activity, the screen builders and the preference reader.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Shows the screen last built by PreferenceScreenWrapper: one row per entry, saved on change. */
public class preferenceactivity extends Activity {
	static PreferenceScreenWrapper screen;

	static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		if (screen != null) {
			setTitle(screen.title);
			for (PreferenceCategoryWrapper c : screen.categories) {
				text(ll, c.title, 20);
				for (Entry e : c.entries)
					row(ll, e);
			}
		}
		ScrollView sv = new ScrollView(this);
		sv.addView(ll);
		setContentView(sv);
	}

	private TextView text(LinearLayout ll, String s, float size) {
		TextView t = new TextView(this);
		t.setText(s);
		t.setTextSize(size);
		ll.addView(t);
		return t;
	}

	private void row(LinearLayout ll, final Entry e) {
		final SharedPreferences p = prefs();
		if (!p.contains(e.key)) {
			if (e.def instanceof Boolean)
				p.edit().putBoolean(e.key, (Boolean) e.def).commit();
			else
				p.edit().putString(e.key, (String) e.def).commit();
		}
		text(ll, e.title, 16);
		if (e.summary.length() > 0)
			text(ll, e.summary, 12);
		if (e.def instanceof Boolean) {
			CheckBox cb = new CheckBox(this);
			cb.setChecked(p.getBoolean(e.key, false));
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					p.edit().putBoolean(e.key, checked).commit();
				}
			});
			ll.addView(cb);
		} else if (e.values != null) {
			final ArrayList<Object> items = new ArrayList<Object>(e.values);
			String v = p.getString(e.key, "");
			if (!items.contains(v))
				items.add(0, v);
			// A list entry is a spinner here, and the stored value is added to the choices when it
			// is missing from them. B4A shows Android's list preference dialog.
			Spinner sp = new Spinner(this);
			sp.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, items));
			sp.setSelection(items.indexOf(v));
			sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					p.edit().putString(e.key, String.valueOf(items.get(pos))).commit();
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			ll.addView(sp);
		} else {
			EditText et = new EditText(this);
			et.setText(p.getString(e.key, ""));
			et.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					p.edit().putString(e.key, s.toString()).commit();
				}
			});
			ll.addView(et);
		}
	}

	static class Entry {
		final String key, title, summary;
		final Object def;
		final java.util.List<Object> values;

		Entry(String key, String title, String summary, Object def, java.util.List<Object> values) {
			this.key = key;
			this.title = title;
			this.summary = summary;
			this.def = def;
			this.values = values;
		}
	}

	public static class PreferenceScreenWrapper {
		String title;
		final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

		public void Initialize(String title, String summary) {
			// The summary is dropped in this stub. In B4A it is kept as the screen's summary.
			this.title = title;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		/** An intent for the settings activity, which shows this screen. */
		public Intent CreateIntent() {
			screen = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	public static class PreferenceCategoryWrapper {
		String title;
		final ArrayList<Entry> entries = new ArrayList<Entry>();

		public void Initialize(String title) {
			this.title = title;
			entries.clear();
		}

		public void AddEditText(String key, String title, String summary, String defaultValue) {
			entries.add(new Entry(key, title, summary, defaultValue, null));
		}

		public void AddList(String key, String title, String summary, String defaultValue, List values) {
			entries.add(new Entry(key, title, summary, defaultValue, values.getObject()));
		}

		public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
			entries.add(new Entry(key, title, summary, defaultValue, null));
		}
	}

	/** The app's default preferences; GetString gives "" for a missing key. */
	public static class PreferenceManager {
		public String GetString(String key) {
			Object v = prefs().getAll().get(key);
			return v == null ? "" : String.valueOf(v);
		}

		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).commit();
		}

		public boolean GetBoolean(String key) {
			Object v = prefs().getAll().get(key);
			return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}
	}
}
