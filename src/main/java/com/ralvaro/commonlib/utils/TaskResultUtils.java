package com.ralvaro.commonlib.utils;

import com.ralvaro.commonlib.db.entity.NewFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversion queue in memory, next to its rows in NewFileDataBase. mTaskList holds the
 * unfinished tasks in the order of the task list's rows: the running one first while it runs,
 * then the waiting ones. mExeMap maps the ffmpeg session id of the running task to its row.
 * TaskQueue runs them.
 */
public class TaskResultUtils {

    private static final TaskResultUtils instance = new TaskResultUtils();

    public final List<WaitFileModel> mTaskList = Collections.synchronizedList(new ArrayList<WaitFileModel>());
    public final Map<Long, NewFileModel> mExeMap = new ConcurrentHashMap<>();

    private TaskResultUtils() {
    }

    public static TaskResultUtils getInstance() {
        return instance;
    }

    public void addTask(WaitFileModel waitFileModel) {
        mTaskList.add(waitFileModel);
    }

    public void addTasks(List<WaitFileModel> waitFileModels) {
        mTaskList.addAll(waitFileModels);
    }

    /**
     * position is the task's row in the task list.
     */
    public void removeTaskAt(int position) {
        synchronized (mTaskList) {
            if (position >= 0 && position < mTaskList.size()) {
                mTaskList.remove(position);
            }
        }
    }
}
