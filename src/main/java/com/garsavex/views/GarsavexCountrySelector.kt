/*
 * A searchable country picker view. On construction it resolves branding and localized strings,
 * styles a rounded container, fills a vertical list with country entries, and focuses a search
 * field while asking for the soft keyboard. Text typed into the field is trimmed and passed to the
 * list adapter's filter through a private text watcher. Done or Enter on the field only hides the
 * keyboard. Tapping a row hides the keyboard and forwards the chosen item to whatever listener is
 * registered at that moment. Construction order matters: strings and theme must be assigned before
 * the list is built, because both the entries and the adapter read them.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavex.Branding
import com.garsavex.sdk.internal.BrandingConfig
import com.garsavex.sdk.internal.CountryItem
import com.garsavex.sdk.internal.CountryListAdapter
import com.garsavex.sdk.internal.CountrySelectorBinding
import com.garsavex.sdk.internal.CountryStrings
import com.garsavex.sdk.internal.DefaultCountryStrings
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.TextWatcherAdapter
import com.garsavex.sdk.internal.inflater

/**
 * Only the two-argument constructor exists, which is the one layout inflation calls. The view can
 * be declared in XML or built in code with a null attribute set, and the default style attribute
 * is fixed to 0.
 */
class GarsavexCountrySelector(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
	
	/**
	 * Created once by setupCountriesRecyclerView during init and kept so the query watcher can
	 * filter it. It is nullable only because it is assigned after construction starts, so readers
	 * use safe calls.
	 */
	private var adapter: CountryListAdapter? = null
	/**
	 * Read at tap time rather than captured by the adapter callback, so a listener set after
	 * construction still receives clicks. While it is null, taps only hide the keyboard.
	 */
	private var listener: OnCountrySelectedListener? = null
	/**
	 * Assigned in init before anything that builds country names or the adapter reads it.
	 */
	private val strings: CountryStrings
	/**
	 * Inflated in the property initializer, which Kotlin runs before the init block because it is
	 * declared first, so the bound views already exist when init styles them.
	 */
	private val binding: CountrySelectorBinding = CountrySelectorBinding.inflate(inflater(), this)
	/**
	 * Built in init from the resolved branding; it supplies the container drawable and the search
	 * text color, and it is shared with the adapter.
	 */
	private val theme: ResourcesProvider
	
	init {
		// In the layout editor isInEditMode is true, so a branding built from an empty builder is
		// used instead of reading Dependencies.ThemeProvider, keeping previews independent of
		// runtime setup.
		val config = when {
			isInEditMode -> BrandingConfig(Branding.Builder().build())
			else -> Dependencies.ThemeProvider.branding()
		}
		// Chosen the same way as branding, so preview and runtime each take strings and branding
		// from one consistent source.
		strings = when {
			isInEditMode -> DefaultCountryStrings()
			else -> Dependencies.ThemeProvider.strings()
		}
		// Must run after config is chosen and before the list is set up, since the adapter
		// receives this theme.
		theme = ResourcesProvider(context, config)
		
		binding.flBaseRoundedContainer.background = theme.getRoundedDrawable()
		
		// Relies on strings and theme already being assigned; moving this call above those
		// assignments would read the properties before they hold a value.
		setupCountriesRecyclerView(getAllCountries())
		
		val etSearchField = binding.etSearchField
		// Hint and text color come from the resolved strings and theme, so they follow branding
		// rather than whatever the layout declares.
		etSearchField.hint = strings.countrySearchHint()
		etSearchField.setTextColor(theme.palette().textColor())
		// Returning true consumes the action so the editor does nothing further with it. Any other
		// action id returns false and keeps its default handling.
		etSearchField.setOnEditorActionListener { _, actionId, _ ->
			var eventConsumed = false
			
			// IME_NULL is the id reported when Enter arrives as a key event, and IME_ACTION_DONE
			// is the keyboard's Done action. Both only close the keyboard and leave the current
			// filter as it is.
			if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
				eventConsumed = true
				hideSoftKeyboard()
			}
			
			eventConsumed
		}
		// Every edit is routed through QueryTextWatcher to the adapter's filter; the adapter
		// already exists here because the list was set up earlier in this block.
		etSearchField.addTextChangedListener(QueryTextWatcher(this))
		
		// Focus comes first because showSoftInput acts on the view that should receive input.
		// SHOW_IMPLICIT marks the request as not explicitly made by the user.
		etSearchField.requestFocus()
		
		// The input method service is looked up from the view's context; hideSoftKeyboard repeats
		// the same lookup instead of caching it.
		val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(etSearchField, InputMethodManager.SHOW_IMPLICIT)
		
		// Puts the cursor after any existing text; if the text is null, the position falls back to
		// 0.
		etSearchField.setSelection(etSearchField.text?.length ?: 0)
	}
	
	/**
	 * Builds a fresh list on every call and reads each display name from strings, so names follow
	 * whichever CountryStrings was resolved in init. Each entry pairs a two-letter code with that
	 * name converted to a String and an empty list. The order written here is the order handed to
	 * the adapter, so a new entry goes where it should appear. It is called once, from init, after
	 * strings is assigned.
	 */
	private fun getAllCountries() = listOf(
		CountryItem("AF", strings.countryAF().toString(), emptyList()),
		CountryItem("AX", strings.countryAX().toString(), emptyList()),
		CountryItem("AL", strings.countryAL().toString(), emptyList()),
		CountryItem("DZ", strings.countryDZ().toString(), emptyList()),
		CountryItem("AS", strings.countryAS().toString(), emptyList()),
		CountryItem("AD", strings.countryAD().toString(), emptyList()),
		CountryItem("AO", strings.countryAO().toString(), emptyList()),
		CountryItem("AI", strings.countryAI().toString(), emptyList()),
		CountryItem("AQ", strings.countryAQ().toString(), emptyList()),
		CountryItem("AG", strings.countryAG().toString(), emptyList()),
		CountryItem("AR", strings.countryAR().toString(), emptyList()),
		CountryItem("AM", strings.countryAM().toString(), emptyList()),
		CountryItem("AW", strings.countryAW().toString(), emptyList()),
		CountryItem("AU", strings.countryAU().toString(), emptyList()),
		CountryItem("AT", strings.countryAT().toString(), emptyList()),
		CountryItem("AZ", strings.countryAZ().toString(), emptyList()),
		CountryItem("BS", strings.countryBS().toString(), emptyList()),
		CountryItem("BH", strings.countryBH().toString(), emptyList()),
		CountryItem("BD", strings.countryBD().toString(), emptyList()),
		CountryItem("BB", strings.countryBB().toString(), emptyList()),
		CountryItem("BY", strings.countryBY().toString(), emptyList()),
		CountryItem("BE", strings.countryBE().toString(), emptyList()),
		CountryItem("BZ", strings.countryBZ().toString(), emptyList()),
		CountryItem("BJ", strings.countryBJ().toString(), emptyList()),
		CountryItem("BM", strings.countryBM().toString(), emptyList()),
		CountryItem("BT", strings.countryBT().toString(), emptyList()),
		CountryItem("BO", strings.countryBO().toString(), emptyList()),
		CountryItem("BA", strings.countryBA().toString(), emptyList()),
		CountryItem("BW", strings.countryBW().toString(), emptyList()),
		CountryItem("BV", strings.countryBV().toString(), emptyList()),
		CountryItem("BR", strings.countryBR().toString(), emptyList()),
		CountryItem("IO", strings.countryIO().toString(), emptyList()),
		CountryItem("BN", strings.countryBN().toString(), emptyList()),
		CountryItem("BG", strings.countryBG().toString(), emptyList()),
		CountryItem("BF", strings.countryBF().toString(), emptyList()),
		CountryItem("BI", strings.countryBI().toString(), emptyList()),
		CountryItem("KH", strings.countryKH().toString(), emptyList()),
		CountryItem("CM", strings.countryCM().toString(), emptyList()),
		CountryItem("CA", strings.countryCA().toString(), emptyList()),
		CountryItem("CV", strings.countryCV().toString(), emptyList()),
		CountryItem("BQ", strings.countryBQ().toString(), emptyList()),
		CountryItem("KY", strings.countryKY().toString(), emptyList()),
		CountryItem("CF", strings.countryCF().toString(), emptyList()),
		CountryItem("TD", strings.countryTD().toString(), emptyList()),
		CountryItem("CL", strings.countryCL().toString(), emptyList()),
		CountryItem("CN", strings.countryCN().toString(), emptyList()),
		CountryItem("CX", strings.countryCX().toString(), emptyList()),
		CountryItem("CC", strings.countryCC().toString(), emptyList()),
		CountryItem("CO", strings.countryCO().toString(), emptyList()),
		CountryItem("KM", strings.countryKM().toString(), emptyList()),
		CountryItem("CG", strings.countryCG().toString(), emptyList()),
		CountryItem("CD", strings.countryCD().toString(), emptyList()),
		CountryItem("CK", strings.countryCK().toString(), emptyList()),
		CountryItem("CR", strings.countryCR().toString(), emptyList()),
		CountryItem("CI", strings.countryCI().toString(), emptyList()),
		CountryItem("HR", strings.countryHR().toString(), emptyList()),
		CountryItem("CU", strings.countryCU().toString(), emptyList()),
		CountryItem("CW", strings.countryCW().toString(), emptyList()),
		CountryItem("CY", strings.countryCY().toString(), emptyList()),
		CountryItem("CZ", strings.countryCZ().toString(), emptyList()),
		CountryItem("DK", strings.countryDK().toString(), emptyList()),
		CountryItem("DJ", strings.countryDJ().toString(), emptyList()),
		CountryItem("DM", strings.countryDM().toString(), emptyList()),
		CountryItem("DO", strings.countryDO().toString(), emptyList()),
		CountryItem("EC", strings.countryEC().toString(), emptyList()),
		CountryItem("EG", strings.countryEG().toString(), emptyList()),
		CountryItem("SV", strings.countrySV().toString(), emptyList()),
		CountryItem("GQ", strings.countryGQ().toString(), emptyList()),
		CountryItem("ER", strings.countryER().toString(), emptyList()),
		CountryItem("EE", strings.countryEE().toString(), emptyList()),
		CountryItem("ET", strings.countryET().toString(), emptyList()),
		CountryItem("FK", strings.countryFK().toString(), emptyList()),
		CountryItem("FO", strings.countryFO().toString(), emptyList()),
		CountryItem("FJ", strings.countryFJ().toString(), emptyList()),
		CountryItem("FI", strings.countryFI().toString(), emptyList()),
		CountryItem("FR", strings.countryFR().toString(), emptyList()),
		CountryItem("GF", strings.countryGF().toString(), emptyList()),
		CountryItem("PF", strings.countryPF().toString(), emptyList()),
		CountryItem("TF", strings.countryTF().toString(), emptyList()),
		CountryItem("GA", strings.countryGA().toString(), emptyList()),
		CountryItem("GM", strings.countryGM().toString(), emptyList()),
		CountryItem("GE", strings.countryGE().toString(), emptyList()),
		CountryItem("DE", strings.countryDE().toString(), emptyList()),
		CountryItem("GH", strings.countryGH().toString(), emptyList()),
		CountryItem("GI", strings.countryGI().toString(), emptyList()),
		CountryItem("GR", strings.countryGR().toString(), emptyList()),
		CountryItem("GL", strings.countryGL().toString(), emptyList()),
		CountryItem("GD", strings.countryGD().toString(), emptyList()),
		CountryItem("GP", strings.countryGP().toString(), emptyList()),
		CountryItem("GU", strings.countryGU().toString(), emptyList()),
		CountryItem("GT", strings.countryGT().toString(), emptyList()),
		CountryItem("GG", strings.countryGG().toString(), emptyList()),
		CountryItem("GN", strings.countryGN().toString(), emptyList()),
		CountryItem("GW", strings.countryGW().toString(), emptyList()),
		CountryItem("GY", strings.countryGY().toString(), emptyList()),
		CountryItem("HT", strings.countryHT().toString(), emptyList()),
		CountryItem("HM", strings.countryHM().toString(), emptyList()),
		CountryItem("VA", strings.countryVA().toString(), emptyList()),
		CountryItem("HN", strings.countryHN().toString(), emptyList()),
		CountryItem("HK", strings.countryHK().toString(), emptyList()),
		CountryItem("HU", strings.countryHU().toString(), emptyList()),
		CountryItem("IS", strings.countryIS().toString(), emptyList()),
		CountryItem("IN", strings.countryIN().toString(), emptyList()),
		CountryItem("ID", strings.countryID().toString(), emptyList()),
		CountryItem("IR", strings.countryIR().toString(), emptyList()),
		CountryItem("IQ", strings.countryIQ().toString(), emptyList()),
		CountryItem("IE", strings.countryIE().toString(), emptyList()),
		CountryItem("IM", strings.countryIM().toString(), emptyList()),
		CountryItem("IL", strings.countryIL().toString(), emptyList()),
		CountryItem("IT", strings.countryIT().toString(), emptyList()),
		CountryItem("JM", strings.countryJM().toString(), emptyList()),
		CountryItem("JP", strings.countryJP().toString(), emptyList()),
		CountryItem("JE", strings.countryJE().toString(), emptyList()),
		CountryItem("JO", strings.countryJO().toString(), emptyList()),
		CountryItem("KZ", strings.countryKZ().toString(), emptyList()),
		CountryItem("KE", strings.countryKE().toString(), emptyList()),
		CountryItem("KI", strings.countryKI().toString(), emptyList()),
		CountryItem("XK", strings.countryXK().toString(), emptyList()),
		CountryItem("KW", strings.countryKW().toString(), emptyList()),
		CountryItem("KG", strings.countryKG().toString(), emptyList()),
		CountryItem("LA", strings.countryLA().toString(), emptyList()),
		CountryItem("LV", strings.countryLV().toString(), emptyList()),
		CountryItem("LB", strings.countryLB().toString(), emptyList()),
		CountryItem("LS", strings.countryLS().toString(), emptyList()),
		CountryItem("LR", strings.countryLR().toString(), emptyList()),
		CountryItem("LY", strings.countryLY().toString(), emptyList()),
		CountryItem("LI", strings.countryLI().toString(), emptyList()),
		CountryItem("LT", strings.countryLT().toString(), emptyList()),
		CountryItem("LU", strings.countryLU().toString(), emptyList()),
		CountryItem("MO", strings.countryMO().toString(), emptyList()),
		CountryItem("MK", strings.countryMK().toString(), emptyList()),
		CountryItem("MG", strings.countryMG().toString(), emptyList()),
		CountryItem("MW", strings.countryMW().toString(), emptyList()),
		CountryItem("MY", strings.countryMY().toString(), emptyList()),
		CountryItem("MV", strings.countryMV().toString(), emptyList()),
		CountryItem("ML", strings.countryML().toString(), emptyList()),
		CountryItem("MT", strings.countryMT().toString(), emptyList()),
		CountryItem("MH", strings.countryMH().toString(), emptyList()),
		CountryItem("MQ", strings.countryMQ().toString(), emptyList()),
		CountryItem("MR", strings.countryMR().toString(), emptyList()),
		CountryItem("MU", strings.countryMU().toString(), emptyList()),
		CountryItem("YT", strings.countryYT().toString(), emptyList()),
		CountryItem("MX", strings.countryMX().toString(), emptyList()),
		CountryItem("FM", strings.countryFM().toString(), emptyList()),
		CountryItem("MD", strings.countryMD().toString(), emptyList()),
		CountryItem("MC", strings.countryMC().toString(), emptyList()),
		CountryItem("MN", strings.countryMN().toString(), emptyList()),
		CountryItem("ME", strings.countryME().toString(), emptyList()),
		CountryItem("MS", strings.countryMS().toString(), emptyList()),
		CountryItem("MA", strings.countryMA().toString(), emptyList()),
		CountryItem("MZ", strings.countryMZ().toString(), emptyList()),
		CountryItem("MM", strings.countryMM().toString(), emptyList()),
		CountryItem("NA", strings.countryNA().toString(), emptyList()),
		CountryItem("NR", strings.countryNR().toString(), emptyList()),
		CountryItem("NP", strings.countryNP().toString(), emptyList()),
		CountryItem("NL", strings.countryNL().toString(), emptyList()),
		CountryItem("AN", strings.countryAN().toString(), emptyList()),
		CountryItem("NC", strings.countryNC().toString(), emptyList()),
		CountryItem("NZ", strings.countryNZ().toString(), emptyList()),
		CountryItem("NI", strings.countryNI().toString(), emptyList()),
		CountryItem("NE", strings.countryNE().toString(), emptyList()),
		CountryItem("NG", strings.countryNG().toString(), emptyList()),
		CountryItem("NU", strings.countryNU().toString(), emptyList()),
		CountryItem("NF", strings.countryNF().toString(), emptyList()),
		CountryItem("MP", strings.countryMP().toString(), emptyList()),
		CountryItem("KP", strings.countryKP().toString(), emptyList()),
		CountryItem("NO", strings.countryNO().toString(), emptyList()),
		CountryItem("OM", strings.countryOM().toString(), emptyList()),
		CountryItem("XX", strings.countryXX().toString(), emptyList()),
		CountryItem("PK", strings.countryPK().toString(), emptyList()),
		CountryItem("PW", strings.countryPW().toString(), emptyList()),
		CountryItem("PS", strings.countryPS().toString(), emptyList()),
		CountryItem("PA", strings.countryPA().toString(), emptyList()),
		CountryItem("PG", strings.countryPG().toString(), emptyList()),
		CountryItem("PY", strings.countryPY().toString(), emptyList()),
		CountryItem("PE", strings.countryPE().toString(), emptyList()),
		CountryItem("PH", strings.countryPH().toString(), emptyList()),
		CountryItem("PN", strings.countryPN().toString(), emptyList()),
		CountryItem("PL", strings.countryPL().toString(), emptyList()),
		CountryItem("PT", strings.countryPT().toString(), emptyList()),
		CountryItem("PR", strings.countryPR().toString(), emptyList()),
		CountryItem("QA", strings.countryQA().toString(), emptyList()),
		CountryItem("RE", strings.countryRE().toString(), emptyList()),
		CountryItem("RO", strings.countryRO().toString(), emptyList()),
		CountryItem("RU", strings.countryRU().toString(), emptyList()),
		CountryItem("RW", strings.countryRW().toString(), emptyList()),
		CountryItem("BL", strings.countryBL().toString(), emptyList()),
		CountryItem("SH", strings.countrySH().toString(), emptyList()),
		CountryItem("KN", strings.countryKN().toString(), emptyList()),
		CountryItem("LC", strings.countryLC().toString(), emptyList()),
		CountryItem("MF", strings.countryMF().toString(), emptyList()),
		CountryItem("PM", strings.countryPM().toString(), emptyList()),
		CountryItem("VC", strings.countryVC().toString(), emptyList()),
		CountryItem("WS", strings.countryWS().toString(), emptyList()),
		CountryItem("SM", strings.countrySM().toString(), emptyList()),
		CountryItem("ST", strings.countryST().toString(), emptyList()),
		CountryItem("SA", strings.countrySA().toString(), emptyList()),
		CountryItem("SN", strings.countrySN().toString(), emptyList()),
		CountryItem("RS", strings.countryRS().toString(), emptyList()),
		CountryItem("SC", strings.countrySC().toString(), emptyList()),
		CountryItem("SL", strings.countrySL().toString(), emptyList()),
		CountryItem("SG", strings.countrySG().toString(), emptyList()),
		CountryItem("SX", strings.countrySX().toString(), emptyList()),
		CountryItem("SK", strings.countrySK().toString(), emptyList()),
		CountryItem("SI", strings.countrySI().toString(), emptyList()),
		CountryItem("SB", strings.countrySB().toString(), emptyList()),
		CountryItem("SO", strings.countrySO().toString(), emptyList()),
		CountryItem("ZA", strings.countryZA().toString(), emptyList()),
		CountryItem("GS", strings.countryGS().toString(), emptyList()),
		CountryItem("KR", strings.countryKR().toString(), emptyList()),
		CountryItem("SS", strings.countrySS().toString(), emptyList()),
		CountryItem("ES", strings.countryES().toString(), emptyList()),
		CountryItem("LK", strings.countryLK().toString(), emptyList()),
		CountryItem("SD", strings.countrySD().toString(), emptyList()),
		CountryItem("SR", strings.countrySR().toString(), emptyList()),
		CountryItem("SJ", strings.countrySJ().toString(), emptyList()),
		CountryItem("SZ", strings.countrySZ().toString(), emptyList()),
		CountryItem("SE", strings.countrySE().toString(), emptyList()),
		CountryItem("CH", strings.countryCH().toString(), emptyList()),
		CountryItem("SY", strings.countrySY().toString(), emptyList()),
		CountryItem("TW", strings.countryTW().toString(), emptyList()),
		CountryItem("TJ", strings.countryTJ().toString(), emptyList()),
		CountryItem("TZ", strings.countryTZ().toString(), emptyList()),
		CountryItem("TH", strings.countryTH().toString(), emptyList()),
		CountryItem("TL", strings.countryTL().toString(), emptyList()),
		CountryItem("TG", strings.countryTG().toString(), emptyList()),
		CountryItem("TK", strings.countryTK().toString(), emptyList()),
		CountryItem("TO", strings.countryTO().toString(), emptyList()),
		CountryItem("TT", strings.countryTT().toString(), emptyList()),
		CountryItem("TN", strings.countryTN().toString(), emptyList()),
		CountryItem("TR", strings.countryTR().toString(), emptyList()),
		CountryItem("TM", strings.countryTM().toString(), emptyList()),
		CountryItem("TC", strings.countryTC().toString(), emptyList()),
		CountryItem("TV", strings.countryTV().toString(), emptyList()),
		CountryItem("UG", strings.countryUG().toString(), emptyList()),
		CountryItem("UA", strings.countryUA().toString(), emptyList()),
		CountryItem("AE", strings.countryAE().toString(), emptyList()),
		CountryItem("GB", strings.countryGB().toString(), emptyList()),
		CountryItem("US", strings.countryUS().toString(), emptyList()),
		CountryItem("UM", strings.countryUM().toString(), emptyList()),
		CountryItem("UY", strings.countryUY().toString(), emptyList()),
		CountryItem("UZ", strings.countryUZ().toString(), emptyList()),
		CountryItem("VU", strings.countryVU().toString(), emptyList()),
		CountryItem("VE", strings.countryVE().toString(), emptyList()),
		CountryItem("VN", strings.countryVN().toString(), emptyList()),
		CountryItem("VG", strings.countryVG().toString(), emptyList()),
		CountryItem("VI", strings.countryVI().toString(), emptyList()),
		CountryItem("WF", strings.countryWF().toString(), emptyList()),
		CountryItem("EH", strings.countryEH().toString(), emptyList()),
		CountryItem("YE", strings.countryYE().toString(), emptyList()),
		CountryItem("ZM", strings.countryZM().toString(), emptyList()),
		CountryItem("ZW", strings.countryZW().toString(), emptyList())
	)
	
	/**
	 * Wires the list once. It creates the adapter over the given entries with a click callback,
	 * then attaches a layout manager, an animator and the adapter to rvCountries. It is only
	 * called from init; a second call would replace the adapter field, and the query watcher would
	 * then filter the new adapter.
	 */
	private fun setupCountriesRecyclerView(countries: List<CountryItem>) {
		// The adapter receives the selector's own theme and strings so rows match the surrounding
		// styling; the second argument is passed as an empty string.
		adapter = CountryListAdapter(countries, "", clickListener = object : CountryListAdapter.OnCountryClickListener {
			override fun onCountryClick(item: CountryItem) {
				// The keyboard is hidden first, so it is already down when the listener is
				// notified, even if the listener removes or replaces this view.
				hideSoftKeyboard()
				// Resolved at click time; when no listener has been set, the selection is dropped
				// without effect.
				listener?.invoke(item)
			}
		}, theme = theme, strings = strings)
		
		val rv = binding.rvCountries
		// A LinearLayoutManager built with only a context lays rows out vertically, top to bottom.
		rv.layoutManager = LinearLayoutManager(rv.context)
		
		// Animates insertions, removals and moves when the adapter reports them, such as rows
		// appearing or vanishing as the filter changes.
		rv.itemAnimator = DefaultItemAnimator()
		// Set after the layout manager and animator, so the list is fully configured when the
		// adapter is attached.
		rv.adapter = adapter
	}
	
	/**
	 * Public, so host code can also close the keyboard. It uses this view's window token, and
	 * flags 0 hide the keyboard regardless of how it was shown.
	 */
	fun hideSoftKeyboard() {
		val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(windowToken, 0)
	}
	
	/**
	 * Sets the listener that will be triggered when the user selects a country.
	 * The listener will be triggered with the selected item.
	 */
	fun setOnCountrySelectedListener(listener: OnCountrySelectedListener?) {
		// Replaces any earlier listener, so only the latest one is notified; passing null stops
		// forwarding selections.
		this.listener = listener
	}
	
	/**
	 * Declared as a fun interface so callers can pass a lambda. The operator invoke lets the click
	 * code call it as listener?.invoke(item), or as listener(item) when it is non-null.
	 */
	fun interface OnCountrySelectedListener {
		operator fun invoke(country: CountryItem)
	}
	
	/**
	 * Nested rather than inner, so it reaches the selector only through the explicit reference it
	 * is given. It can still read the private adapter field because it is declared inside the same
	 * class.
	 */
	private class QueryTextWatcher internal constructor(private val selector: GarsavexCountrySelector) : TextWatcherAdapter() {
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// Trims every character whose code is at or below the space character from both ends,
			// so "  fr\t" becomes "fr". The result goes to the adapter's filter on each change,
			// and a null adapter makes the call do nothing.
			selector.adapter?.filter(s.toString().trim { it <= ' ' })
		}
	}
}
