/*
 * Change listener that copies a slider's current value into a record field whenever the slider
 * moves, unless the record's fit-to-graph flag is set. ChartPanelController.bindSlider creates one
 * for each binding and keeps it as the slider's client property.
 */
package com.calnobex.commons.application.modules.chart.controllers;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.gui.locale.LocalizedSlider;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderBindingListener implements ChangeListener {
        final RecordBean recordBean;
        final BooleanValueField fitToGraph;
        final RecordBeanField field;
        final LocalizedSlider slider;

        SliderBindingListener(RecordBean recordBean, BooleanValueField fitToGraph, RecordBeanField field, LocalizedSlider slider) {
            this.recordBean = recordBean;
            this.fitToGraph = fitToGraph;
            this.field = field;
            this.slider = slider;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // The cast unboxes the flag, so a null flag value in the record throws a
            // NullPointerException here. While the flag is true, slider moves are ignored and the
            // field keeps its value.
            if (!((Boolean) recordBean.get(fitToGraph))) {
                recordBean.set(field, slider.getValue());
            }
        }
    }
