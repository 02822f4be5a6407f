package com.ralvaro.commonlib.db.config;

/**
 * Argument holders for the NewFileDao update queries, one class per query shape.
 */
public class UpdateInfo {
    /**
     * Arguments for updateFileProgress: the row id and its new progress value.
     */
    public static class UpdateFileProgress {
        private int id;
        private int progress;

        public UpdateFileProgress(int id, int progress) {
            this.id = id;
            this.progress = progress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Arguments for updateStateByStates. This is a bulk change: every row whose state equals
     * currentState is switched to updateState, not one row.
     */
    public static class UpdateFileState1 {
        private String currentState;
        private String updateState;

        public UpdateFileState1(String currentState, String updateState) {
            this.currentState = currentState;
            this.updateState = updateState;
        }

        public String getCurrentState() {
            return currentState;
        }

        public void setCurrentState(String currentState) {
            this.currentState = currentState;
        }

        public String getUpdateState() {
            return updateState;
        }

        public void setUpdateState(String updateState) {
            this.updateState = updateState;
        }
    }

    /**
     * Arguments for a single-row state change.
     */
    public static class UpdateFileState {
        private int id;
        private String fileState;

        public UpdateFileState(int id, String fileState) {
            this.id = id;
            this.fileState = fileState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFileState() {
            return fileState;
        }

        public void setFileState(String fileState) {
            this.fileState = fileState;
        }
    }

    /**
     * Holder for NewFileRepository.updateFileProgress1.
     */
    public static class UpdateFileProgress1 {
    }

    /**
     * Holder for NewFileRepository.updateFileExtend.
     */
    public static class UpdateFileExtend {
    }

    /**
     * Holder for NewFileRepository.updateFileState2.
     */
    public static class UpdateFileState2 {
    }
}
