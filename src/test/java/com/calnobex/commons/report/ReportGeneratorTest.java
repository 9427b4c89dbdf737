/*
 * Checks that the report generator fills ${...} places in an HTML template from a ReportData
 * subclass. It covers plain properties, the size of a list, nested properties of company and
 * customer information, and a name padded with spaces. Values come out HTML-escaped, and a
 * customer place with nothing behind it renders as empty text. An unknown property path makes
 * generate throw TagException.
 */
package com.calnobex.commons.report;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReportGeneratorTest {

	public static class TestReportData extends ReportData {

		TestReportData(UnicodeURL domain, PersonInformation company) {
			super(new String[] { "" }, domain, null, company);
		}

		public Project getProject() {
			return null;
		}

		public List<String> getBackLinks() {
			// The three items here give the 3 that ${backLinks.size} must produce.
			return Arrays.asList("a", "b", "c");
		}

		public String getNote() {
			return "<b>&</b>";
		}
	}

	@Test
	public void placesAreFilledFromTheReportData() throws Exception {
		PersonInformation company = new PersonInformation(null);
		company.setWebsite(new UnicodeURL("http://company.example/"));
		ReportGenerator generator = new ReportGenerator(new TestReportData(new UnicodeURL("http://site.example/"), company));

		// ${ note } with spaces resolves like ${note}, and its markup is escaped: <b>&</b> becomes
		// &lt;b&gt;&amp;&lt;/b&gt; in the expected text.
		String html = generator.generate("<p>${domain}: ${backLinks.size} links, by ${companyInformation.website}; "
				+ "nobody's ${customerInformation.website}; ${ note }</p>");

		assertEquals("<p>http://site.example/: 3 links, by http://company.example/; nobody's ; &lt;b&gt;&amp;&lt;/b&gt;</p>", html);
	}

	@Test(expected = TagException.class)
	public void unknownPlaceRaisesTagException() throws Exception {
		// colour is no property of the list, so resolving backLinks.colour must fail with
		// TagException.
		new ReportGenerator(new TestReportData(null, null)).generate("<p>${backLinks.colour}</p>");
	}
}
