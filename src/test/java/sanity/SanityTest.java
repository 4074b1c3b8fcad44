package sanity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class) @org.robolectric.annotation.Config(application = android.app.Application.class)
public class SanityTest {
  @Test public void runs() {
    assertEquals("Document Reader", RuntimeEnvironment.getApplication().getString(com.alldocumentreader.office.reader.fileviewer.doc.R.string.app_name));
  }
}
