/*
 * Round-trips two phone contacts through the vCard code. VCardComposer writes them as text,
 * VCardParser_V21 reads that text into entries through a VCardEntryCounter, and a
 * VCardEntryConstructor with a VCardEntryCommitter writes the parsed entries back through the
 * resolver. Composing again must then give the first text twice: once for the original contacts
 * and once for their committed copies.
 */
package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;

import com.jalterel.catdrive.vcard.vcard.VCardComposer;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.jalterel.catdrive.vcard.vcard.VCardEntryCommitter;
import com.jalterel.catdrive.vcard.vcard.VCardEntryConstructor;
import com.jalterel.catdrive.vcard.vcard.VCardEntryCounter;
import com.jalterel.catdrive.vcard.vcard.VCardParser;
import com.jalterel.catdrive.vcard.vcard.VCardParser_V21;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The phone's contacts written as vCard text, read back into entries, and written into the phone again unchanged. */
@RunWith(RobolectricTestRunner.class)
public class VCardRoundTripTest {
    /**
     * init must run before getCount and createOneEntry; each createOneEntry call yields the next
     * contact's vCard, so the loop joins all contacts in order.
     */
    private static String compose(Context context) {
        VCardComposer composer = new VCardComposer(context);
        composer.init();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < composer.getCount(); i++) sb.append(composer.createOneEntry());
        return sb.toString();
    }

    /**
     * The text goes in as UTF-8 bytes, the same charset the Chinese name is later compared in.
     */
    private static void parse(String vcf, com.jalterel.catdrive.vcard.vcard.VCardInterpreter interpreter) throws Exception {
        VCardParser parser = new VCardParser_V21();
        parser.addInterpreter(interpreter);
        parser.parse(new ByteArrayInputStream(vcf.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void contactsComposedParsedAndCommittedComeBackTheSame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        PhoneContacts.install();
        // The given name holds a semicolon, which vCard uses between name parts, so it has to come
        // back as one given name and not split.
        PhoneContacts.add(resolver, "Smith", "Ann; Jr", "+86 138 0000 0001");
        PhoneContacts.add(resolver, "王", "小明", "13800000002");
        String vcf = compose(context);

        VCardEntryCounter counter = new VCardEntryCounter();
        parse(vcf, counter);
        List<VCardEntry> entries = counter.getEntryList();
        // The composed vcf is the failure message, so a wrong count shows the text that was
        // parsed.
        assertEquals(vcf, 2, entries.size());
        assertEquals("Ann; Jr", entries.get(0).getNameData().getGiven());
        assertEquals("王小明", entries.get(1).getNameData().getFormatted());
        assertEquals("13800000002", entries.get(1).getPhoneList().get(0).getNumber());

        VCardEntryConstructor constructor = new VCardEntryConstructor();
        constructor.addEntryHandler(new VCardEntryCommitter(resolver));
        parse(vcf, constructor);
        // Committing adds every contact a second time, so the new text is the first one repeated.
        assertEquals(vcf + vcf, compose(context));
    }
}
