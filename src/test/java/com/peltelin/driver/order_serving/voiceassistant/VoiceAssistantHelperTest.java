/*
 * Plain JUnit test of the VoiceAssistantHelper singleton, with no Robolectric runner. createTask
 * returns an initialized AssistantRecognizeTask, and setTaskInfo copies each argument to its
 * matching getter. setTaskNeedCallback sets the callback flag and releaseTask clears initialized.
 * All three accept a null task without throwing, and a non-null voice data source is returned.
 */
package com.peltelin.driver.order_serving.voiceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback;
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask;

import java.util.List;

import org.junit.Test;

/** The voice-assistant task helpers. */
public class VoiceAssistantHelperTest {
    private final VoiceAssistantHelper helper = VoiceAssistantHelper.INSTANCE;

    @Test
    public void createdTaskIsInitAndTakesInfoAndCallbackFlag() {
        AssistantRecognizeTask task = (AssistantRecognizeTask) helper.createTask(new IAssistantRecognizeCallback() {});
        assertTrue(task.getInitialized());
        // Arguments map in order to timestamp, process id, priority, recognize time, robot id and
        // recognition list.
        helper.setTaskInfo(task, 1L, "p", 2, 3, 4, List.of("a"));
        assertEquals(1L, task.getTimestamp());
        assertEquals("p", task.getProcessId());
        assertEquals(2, task.getPriority());
        assertEquals(3, task.getRecognizeTime());
        assertEquals(4, task.getRobotId());
        assertEquals(List.of("a"), task.getRecognitionList());
        helper.setTaskNeedCallback(task, false);
        assertFalse(task.getNeedCallback());
        helper.releaseTask(task);
        assertFalse(task.getInitialized());
    }

    @Test
    public void nullTasksAreIgnoredAndSourceIsGiven() {
        // A null task with a null list passes without an exception; nothing is asserted beyond
        // that.
        helper.setTaskInfo(null, 1L, "p", 2, 3, 4, null);
        helper.setTaskNeedCallback(null, true);
        helper.releaseTask(null);
        assertNotNull(helper.getVoiceDataSource());
    }
}
