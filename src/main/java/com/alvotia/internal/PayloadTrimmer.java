/*
 * Shrinks a serialized SessionInfo until its JSON text fits a size limit from remote config, 8000
 * characters by default. trimToLimit tries three stages in turn. First comes the record as is;
 * next a copy whose texts, identifiers and lists pass through the InputLimiter; last a copy that
 * keeps only identifiers and a handful of fields. Each stage is serialized and measured with
 * toString().length(), and the first one that fits is returned. The last stage is returned without
 * a further check. The TrimResult records the stage used, the final length, and the untrimmed
 * length whenever trimming happened.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.json.JSONObject;

public final class PayloadTrimmer {
    /**
     * Resolved once, when the class is initialized, from the LazyRegistry entry.
     */
    public static final String sizeLimitKey = (String) LazyRegistry.SIZE_LIMIT_KEY.getValue();
    public final RemoteConfig prefs;
    public final InputLimiter inputLimiter;
    public final Serializer serializer;

    public PayloadTrimmer(RemoteConfig prefs, InputLimiter inputLimiter, Serializer serializer) {
        this.prefs = prefs;
        this.inputLimiter = inputLimiter;
        this.serializer = serializer;
    }

    public final TrimResult trimToLimit(SessionInfo record) {
        // The limit is read on every call, so a config change applies to the next trim. The
        // measure is in characters of the JSON string, not in encoded bytes.
        int sizeLimit = ((JSONObject) this.prefs.settings.get()).optInt(sizeLimitKey, 8000);
        // The serializer is called through invoke, and its result is cast to JSONObject, so it
        // must return one or the cast throws.
        JSONObject json = (JSONObject) this.serializer.invoke(record);
        int length = json.toString().length();
        // A length equal to the limit counts as fitting. With limit 8000, an 8000-character JSON
        // returns NoTrim with a null original length.
        if (length <= sizeLimit) {
            return new TrimResult(json, NoTrim.INSTANCE, length, null);
        }
        InputLimiter inputLimiter = this.inputLimiter;
        // Arguments are positional and must follow the SessionInfo constructor order. Texts go
        // through limitLength, identifiers through matchFormat, and lists through limitList
        // with their own fallback list. The remaining values pass unchanged.
        SessionInfo trimmed = new SessionInfo(
                inputLimiter.limitLength(record.firstText),
                InputLimiter.matchFormat(record.firstIdentifier),
                inputLimiter.limitLength(record.secondText),
                InputLimiter.matchFormat(record.secondIdentifier),
                inputLimiter.limitLength(record.thirdText),
                record.firstValue,
                inputLimiter.limitLength(record.fourthText),
                record.secondValue,
                record.thirdValue,
                record.fourthValue,
                record.fifthValue,
                record.sixthValue,
                inputLimiter.limitLength(record.fifthText),
                inputLimiter.limitLength(record.sixthText),
                inputLimiter.limitLength(record.seventhText),
                inputLimiter.limitLength(record.eighthText),
                inputLimiter.limitLength(record.ninthText),
                InputLimiter.matchFormat(record.thirdIdentifier),
                record.seventhValue,
                record.firstLong,
                record.eighthValue,
                record.ninthValue,
                inputLimiter.limitLength(record.tenthText),
                inputLimiter.limitLength(record.eleventhText),
                inputLimiter.limitList(record.tagList, DefaultValues.DEFAULT_TAGS),
                inputLimiter.limitList(record.hintList, ListDefaults.DEFAULT_HINT),
                record.tenthValue,
                record.eleventhValue,
                record.twelfthValue,
                record.thirteenthValue,
                record.fourteenthValue,
                record.fifteenthValue,
                inputLimiter.limitLength(record.twelfthText),
                record.sixteenthValue,
                inputLimiter.limitLength(record.thirteenthText),
                record.seventeenthValue,
                InputLimiter.matchFormat(record.fourthIdentifier),
                inputLimiter.limitLength(record.fourteenthText),
                record.secondLong,
                record.eighteenthValue,
                inputLimiter.limitLength(record.fifteenthText),
                inputLimiter.limitLength(record.sixteenthText),
                record.nineteenthValue,
                inputLimiter.limitLength(record.seventeenthText),
                inputLimiter.limitLength(record.eighteenthText),
                record.twentiethValue,
                inputLimiter.limitLength(record.nineteenthText),
                inputLimiter.limitLength(record.twentiethText),
                inputLimiter.limitList(record.firstList, EmptyList.INSTANCE),
                inputLimiter.limitLength(record.twentyFirstText),
                inputLimiter.limitList(record.flagList, DefaultValues.DEFAULT_FLAGS),
                inputLimiter.limitList(record.noteList, ListDefaults.DEFAULT_NOTE),
                inputLimiter.limitList(record.sourceList, ListDefaults.DEFAULT_SOURCE),
                record.integerValue,
                inputLimiter.limitList(record.secondList, EmptyList.INSTANCE),
                inputLimiter.limitList(record.thirdList, EmptyList.INSTANCE),
                inputLimiter.limitList(record.fourthList, EmptyList.INSTANCE),
                inputLimiter.limitList(record.packageList, CollectionsKt.plus(SignalKeys2.ROOT_PACKAGES, SignalKeys2.EMULATOR_MARKERS)),
                inputLimiter.limitList(record.libraryList, SignalKeys2.HOOK_LIBRARIES),
                inputLimiter.limitList(record.keyList, SignalKeys.secondaryKeys),
                inputLimiter.limitList(record.labelList, ListDefaults.DEFAULT_LABEL),
                inputLimiter.limitLength(record.twentySecondText),
                record.thirdLong,
                record.fourthLong,
                record.twentyFirstValue);
        // The trimmed copy is serialized and measured again. Example: a 9500-character original
        // trimmed to 7600 characters returns TrimFields with length 7600 and original 9500.
        JSONObject trimmedJson = (JSONObject) this.serializer.invoke(trimmed);
        int trimmedLength = trimmedJson.toString().length();
        if (trimmedLength <= sizeLimit) {
            return new TrimResult(trimmedJson, TrimFields.INSTANCE, trimmedLength, Integer.valueOf(length));
        }
        // Keeps only the identifiers and the few fields that are always sent.
        SessionInfo minimal = new SessionInfo(
                null, trimmed.firstIdentifier, null, trimmed.secondIdentifier,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                trimmed.thirdIdentifier, null, trimmed.firstLong,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                trimmed.fourthIdentifier, null, trimmed.secondLong,
                null, null, null, null, null, null, null,
                trimmed.nineteenthText, trimmed.twentiethText,
                null, null, null, null, null,
                trimmed.integerValue,
                null, null, null, null, null, null, null,
                trimmed.twentySecondText, trimmed.thirdLong, trimmed.fourthLong, null);
        // The minimal record copies values from the trimmed copy, not the original. Its kept
        // texts, nineteenthText, twentiethText and twentySecondText, have therefore already gone
        // through limitLength.
        JSONObject minimalJson = (JSONObject) this.serializer.invoke(minimal);
        // TrimAll marks the final stage. Both trimmed stages report the untrimmed size as their
        // last argument; only NoTrim passes null.
        return new TrimResult(minimalJson, TrimAll.INSTANCE, minimalJson.toString().length(), Integer.valueOf(length));
    }
}
